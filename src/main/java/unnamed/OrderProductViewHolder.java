/*
 * Caches the icon, name, price and count views of one order_product_row for OrderProductAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class OrderProductViewHolder {
	
	public ImageView iconView;
	
	public TextView nameView;
	
	public TextView priceView;
	
	public TextView countView;

}
