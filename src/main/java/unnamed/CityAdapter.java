/*
 * Binds a list of City objects to province_row rows, caching the name view in a CityViewHolder for
 * each inflated row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Shows City names in province_row. Item ids are row positions.
 */
public class CityAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list shared with the caller; its size is the row count.
	 */
	ArrayList cities;
	LayoutInflater inflater;

	public CityAdapter(Context context, ArrayList cities) {
		this.context = context;
		this.cities = cities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every list entry must be a City, or this cast throws ClassCastException.
		City entry = (City) cities.get(position);
		CityViewHolder holder;
		// Recycled rows reuse the holder from the tag, so findViewById runs only once per inflated
		// row.
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = inflater.inflate(R.layout.province_row, null);
			holder.name = convertView.findViewById(R.id.province_name);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.name.setText(entry.getName());
		return convertView;
	}
}
