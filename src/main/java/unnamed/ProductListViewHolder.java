/*
 * Caches the icon, cart image, name, price and sales views and the progress bar of one product
 * list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProductListViewHolder{
	
	public ImageView iconView;
	
	public ImageView cartView;
	
	public TextView nameView;
	
	public TextView priceView;
	
	public TextView salesView;
	
	ProgressBar progressBar;
	
}
