package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Shows City names in province_row. Item ids are row positions.
 */
public class ProvinceAdapter extends BaseAdapter {
	Context context;
	ArrayList provinces;
	LayoutInflater inflater;

	public ProvinceAdapter(Context context, ArrayList provinces) {
		this.context = context;
		this.provinces = provinces;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every list entry must be a City, or this cast throws ClassCastException.
		City entry = (City) provinces.get(position);
		ProvinceViewHolder holder;
		// Views are looked up once per inflated row and then reused from the tag.
		if (convertView == null) {
			holder = new ProvinceViewHolder();
			convertView = inflater.inflate(R.layout.province_row, null);
			holder.name = (TextView) convertView.findViewById(R.id.province_name);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceViewHolder) convertView.getTag();
		}
		holder.name.setText(entry.getName());
		return convertView;
	}
}
