/*
 * Caches the views of one HomeProductListAdapter row, including the progress bar that its
 * add-to-cart listener toggles.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProductViewHolder {
	public ImageView productIcon;
	public ImageView shoppingCart;
	public TextView name;
	public TextView price;
	public TextView salesCount;
	ProgressBar progressBar;
}
