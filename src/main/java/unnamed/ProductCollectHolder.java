/*
 * Caches a product row's text and logo views, plus its adapter, for reuse when the row is
 * recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ProductCollectHolder {
	TextView titleView;
	TextView priceView;
	TextView popularityView;
	ImageView logoView;
	
	final ProductCollectAdapter adapter;
	
	ProductCollectHolder(ProductCollectAdapter adapter) {
		this.adapter = adapter;
	}
}
