/*
 * Binds product rows from product_list_row, showing the icon, name, price with a ￥ prefix and
 * sales count, with an AddToCartListener on the cart icon. It mirrors HomeProductListAdapter but
 * reads getImageUrl and uses AddToCartListener. refresh only sends an empty message 0 to
 * ProductListRefreshHandler.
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
 * Product rows with an add-to-cart button. All items must be CartItem, because AddToCartListener
 * reads the same list by position.
 */
public class ProductListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Raw list shared with the caller; getCount, getView and AddToCartListener all read entries
	 * from it.
	 */
	ArrayList items;
	LayoutInflater inflater;
	
	/**
	 * Created along with the adapter, so it is bound to the thread that constructs the adapter.
	 */
	Handler handler = new ProductListRefreshHandler(this);
	
	private ImageLoader imageLoader;
	
	public ProductListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader(context);
	}
	
	public void refresh(){
		handler.sendEmptyMessage(0);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		
		ProductListViewHolder viewHolder;
		CartItem item = (CartItem) items.get(pos);
		
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder in
		// the tag.
		if(view == null){
			
			viewHolder = new ProductListViewHolder();
			view = inflater.inflate(R.layout.product_list_row, null);
			viewHolder.iconView = (ImageView) view.findViewById(R.id.product_icon);
			viewHolder.cartView = (ImageView) view.findViewById(R.id.shopping_car);
			viewHolder.nameView = (TextView) view.findViewById(R.id.product_name);
			viewHolder.priceView = (TextView) view.findViewById(R.id.product_price);
			viewHolder.salesView = (TextView) view.findViewById(R.id.sell_num);
			viewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (ProductListViewHolder)view.getTag();
		}
		
		String imageUrl = item.getImageUrl();
		// The tag is overwritten with this row's URL on every bind, recycled views included.
		viewHolder.iconView.setTag(imageUrl);
		imageLoader.display(imageUrl, viewHolder.iconView);
		
		viewHolder.nameView.setText(item.getName());
		viewHolder.priceView.setText("￥"+item.getPrice());
		viewHolder.salesView.setText(item.getSalesCount()+"人购买");
		// A new listener on each bind captures pos, the row's CartItem and its progress bar.
		viewHolder.cartView.setOnClickListener(new AddToCartListener(this, pos, viewHolder.progressBar));
		
		return view;
	}
	
}
