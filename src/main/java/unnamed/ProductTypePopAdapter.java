/*
 * Binds IdNamePair entries to product_type_pop_row rows, showing each pair's name. It uses the
 * same row layout as ProductTypeListAdapter, with its own holder type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class ProductTypePopAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list whose entries must all be IdNamePair, or the cast in getView throws
	 * ClassCastException.
	 */
	ArrayList types;
	LayoutInflater inflater;

	public ProductTypePopAdapter(Context context, ArrayList types) {
		this.context = context;
		this.types = types;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not the ids of the pairs.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdNamePair pair = (IdNamePair) types.get(position);
		ProductTypePopViewHolder holder;
		// Recycled rows reuse the holder from the tag, so the lookup runs once per inflated row.
		if (convertView == null) {
			holder = new ProductTypePopViewHolder();
			convertView = inflater.inflate(R.layout.product_type_pop_row, null);
			holder.name = convertView
					.findViewById(R.id.product_type_name);
			convertView.setTag(holder);
		} else {
			holder = (ProductTypePopViewHolder) convertView.getTag();
		}
		holder.name.setText(pair.getPairName());
		return convertView;
	}

}
