/*
 * Binds each CartItem of an order to an order_product_row that shows its icon, name, paid price
 * and quantity. Icons are displayed through an ImageLoader that each adapter builds for itself.
 * Row views are cached in an OrderProductViewHolder held in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class OrderProductAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList items;
	
	OrderProductAdapter self;
	
	private ImageLoader imageLoader;
	
	public OrderProductAdapter(Context context, ArrayList items) {
		this.context = context;
		self = this;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		// Each adapter creates its own ImageLoader from the given context.
		this.imageLoader = new ImageLoader(context);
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
		
		OrderProductViewHolder viewHolder;		
		// The cast runs before the recycle check, so a non-CartItem element throws
		// ClassCastException either way.
		CartItem item = (CartItem) items.get(pos);
		
		// Only a fresh row is inflated and its four views looked up; a recycled row gets its
		// holder back from the tag.
		if(view == null){
			
			viewHolder = new OrderProductViewHolder();
			view = inflater.inflate(R.layout.order_product_row, null);
			viewHolder.iconView = (ImageView) view.findViewById(R.id.product_icon);
			viewHolder.nameView = (TextView) view.findViewById(R.id.product_name);
			viewHolder.priceView = (TextView) view.findViewById(R.id.total_price);
			viewHolder.countView = (TextView) view.findViewById(R.id.number);
			
			view.setTag(viewHolder);
		}
		else{
			viewHolder = (OrderProductViewHolder)view.getTag();
		}
		
		String imageUrl = item.getImageUrl();
		// The tag and the image are both set on every bind, so a recycled row's previous URL is
		// replaced.
		viewHolder.iconView.setTag(imageUrl);
		imageLoader.display(imageUrl, viewHolder.iconView);
		
		viewHolder.nameView.setText(item.getName());
		// The price is prefixed with a paid-amount label, so a price whose text is 12.5 renders as
		// "实付款￥12.5".
		viewHolder.priceView.setText("实付款￥"+item.getPrice());
		// A quantity of 3 is rendered as "(共3件)".
		viewHolder.countView.setText("(共"+item.getNumber()+"件)");
		
		return view;
	}

}
