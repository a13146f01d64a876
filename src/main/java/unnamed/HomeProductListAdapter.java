/*
 * Binds CartItem rows to home_product_list_row. Each row shows an icon loaded through ImageLoader,
 * the name, the price with a ￥ prefix and the sales count. Every bind puts a new
 * HomeAddToCartListener on the cart icon. refresh sends message 0 to a
 * HomeProductListRefreshHandler, which calls notifyDataSetChanged on that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

/**
 * Product rows with icon, name, price and sales count. The cart icon adds that row's product
 * through HomeAddToCartListener.
 */
public class HomeProductListAdapter extends BaseAdapter {

	Context context;

	/**
	 * Raw list that must hold only CartItem objects, because getView and HomeAddToCartListener
	 * both cast its entries.
	 */
	ArrayList products;

	LayoutInflater inflater;

	private ImageLoader imageLoader;

	/**
	 * Created along with the adapter, so it is bound to the thread that constructs the adapter.
	 */
	Handler handler = new HomeProductListRefreshHandler(this);

	public HomeProductListAdapter(Context context, ArrayList products) {
		this.context = context;
		this.products = products;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader(context);
	}

	public void refresh() {
		handler.sendEmptyMessage(0);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int i) {
		return products.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		final CartItem p = (CartItem) products.get(i);
		ProductViewHolder holder;
		if (view == null) {
			holder = new ProductViewHolder();
			view = inflater.inflate(R.layout.home_product_list_row, null);
			holder.productIcon = (ImageView) view
					.findViewById(R.id.product_icon);
			holder.shoppingCart = (ImageView) view
					.findViewById(R.id.shopping_car);
			holder.name = (TextView) view.findViewById(R.id.product_name);
			holder.price = (TextView) view.findViewById(R.id.product_price);
			holder.salesCount = (TextView) view.findViewById(R.id.sell_num);
			holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
			view.setTag(holder);
		} else {
			holder = (ProductViewHolder) view.getTag();
		}
		final String iconUrl = p.getIconUrl();
		// The tag is overwritten with this row's URL on every bind, recycled views included.
		holder.productIcon.setTag(iconUrl);
		imageLoader.display(iconUrl, holder.productIcon);
		holder.name.setText((p.getName()));
		holder.price.setText("￥" + p.getPrice());
		holder.salesCount.setText(p.getSalesCount() + "人购买");
		// A new listener on each bind carries this position and the row's progress bar.
		holder.shoppingCart.setOnClickListener(new HomeAddToCartListener(this, i,
				holder.progressBar));
		return view;
	}

}
