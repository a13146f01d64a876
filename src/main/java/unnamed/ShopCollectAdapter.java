/*
 * Lists ShopCollectItem entries as rows with a logo, title, user name and popularity. Views are
 * looked up once per inflated row and kept in a ShopCollectHolder tag. Each bind fills them from
 * the item and hands the logo URL to the one ImageLoader that all rows share.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class ShopCollectAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList items;
	private ImageLoader imageLoader;

	public ShopCollectAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Every item must be a ShopCollectItem, or the cast throws.
		ShopCollectItem item = (ShopCollectItem) items.get(position);
		ShopCollectHolder holder;
		if (convertView == null) {
			holder = new ShopCollectHolder(this);
			convertView = inflater.inflate(R.layout.shop_collect_row, null);
			holder.titleView = convertView.findViewById(R.id.shop_title);
			holder.userNameView = convertView.findViewById(R.id.shop_user_name);
			holder.popularityView = convertView.findViewById(R.id.shop_popularity);
			holder.logoView = convertView.findViewById(R.id.shop_logo);

			convertView.setTag(holder);
		} else {
			holder = (ShopCollectHolder) convertView.getTag();
		}

		// The logo URL is also set as the image view's tag, so a reused row carries the URL of the
		// row it now shows.
		holder.logoView.setTag(item.getLogo());
		imageLoader.display(item.getLogo(), holder.logoView);
		holder.titleView.setText(item.getTitle());
		holder.userNameView.setText(item.getUserName());
		holder.popularityView.setText(item.getPopularity());

		return convertView;
	}

}
