/*
 * Binds a list of ProductCategory objects to product_type_pop_row rows, writing each title into
 * the name view that ProductTypeListViewHolder caches.
 */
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
 * Shows ProductCategory titles in product_type_pop_row. Item ids are row positions.
 */
public class ProductTypeListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list shared with the caller; its size is the row count.
	 */
	ArrayList list;
	LayoutInflater inflater;

	public ProductTypeListAdapter(Context context, ArrayList list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not category ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every list entry must be a ProductCategory, or this cast throws ClassCastException.
		ProductCategory area = (ProductCategory) list.get(position);
		ProductTypeListViewHolder holder;
		// Inflation and the view lookup happen once per new row; recycled rows reuse the holder in
		// the tag.
		if (convertView == null) {
			holder = new ProductTypeListViewHolder();
			convertView = inflater.inflate(R.layout.product_type_pop_row, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.product_type_name);
			convertView.setTag(holder);
		} else {
			holder = (ProductTypeListViewHolder) convertView.getTag();
		}
		holder.name.setText(area.getTitle());
		return convertView;
	}

}
