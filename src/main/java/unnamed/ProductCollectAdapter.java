/*
 * Supplies product rows to a list view. Each row is inflated once, and its title, price,
 * popularity and logo views are cached in a ProductCollectHolder stored as the row's tag. Recycled
 * rows are rebound from that holder. Logos are requested through one ImageLoader created per
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class ProductCollectAdapter extends BaseAdapter {
	Context context;

	/**
	 * This is a raw list, and every entry must be a ProductItem or the cast in getView fails.
	 */
	ArrayList items;

	LayoutInflater inflater;

	private ImageLoader imageLoader; 

	public ProductCollectAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		
		//创建ImageLoader对象
		imageLoader = new ImageLoader(context); 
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
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProductItem item = (ProductItem) items.get(position);
		ProductCollectHolder holder = null;
		if (view == null) {
			holder = new ProductCollectHolder(this);

			view = inflater.inflate(R.layout.production_collect_row, null);

			holder.titleView = view.findViewById(R.id.product_title);
			holder.priceView = view.findViewById(R.id.product_price);
			holder.popularityView = view.findViewById(R.id.product_popularity);
			holder.logoView = view.findViewById(R.id.product_logo);
			
			view.setTag(holder);
		} else {
			holder = (ProductCollectHolder) view.getTag();
		}
		
		// The tag is reset on every bind so that a recycled logo view carries the current row's
		// URL, not the one it showed before.
		holder.logoView.setTag(item.getLogoUrl());
		imageLoader.display(item.getLogoUrl(), holder.logoView);
		
		holder.titleView.setText(item.getTitle());
		holder.priceView.setText("￥"+item.getPrice());
		holder.popularityView.setText("收藏人气："+item.getPopularity());
		
		return view;
	}

}
