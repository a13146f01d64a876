/*
 * Holds the views of one collected-shop row and the adapter that created it, kept as the row's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ShopCollectHolder {

	final ShopCollectAdapter owner;

	TextView popularityView;
	TextView titleView;
	TextView userNameView;
	ImageView logoView;

	ShopCollectHolder(ShopCollectAdapter owner) {
		this.owner = owner;
	}

}
