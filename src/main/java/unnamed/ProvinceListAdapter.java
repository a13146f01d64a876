/*
 * Lists provinces by name, one inflated row per entry, and reuses recycled rows through a
 * ProvinceListViewHolder kept in the row's tag.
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
 * Shows Province names. Every entry of items must be a Province, or getView fails on the cast.
 */
public class ProvinceListAdapter extends BaseAdapter {
	Context context;

	ArrayList items;

	LayoutInflater inflater;

	public ProvinceListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across data changes.
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Province item = (Province) items.get(position);
		ProvinceListViewHolder holder = null;
		if (view == null) {
			holder = new ProvinceListViewHolder();

			// With a null root, the row's own XML layout parameters are not applied and the list
			// supplies its defaults.
			view = inflater.inflate(R.layout.province_row, null);

			holder.nameView = view.findViewById(R.id.province_name);
			
			view.setTag(holder);
		}else {
			// A recycled row already carries the holder that was set when it was inflated above.
			holder = (ProvinceListViewHolder) view.getTag();
		}
		
		holder.nameView.setText(item.getName());
		
		return view;
	}

}
