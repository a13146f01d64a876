/*
 * Holds the views of one order row, among them a progress bar and an item layout, together with
 * the QueryOrderAdapter that owns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {

	final QueryOrderAdapter owner;

	TextView addressView;
	TextView countView;
	TextView detailView;
	ImageView imageView;
	TextView orderNoView;
	TextView phoneView;
	TextView priceView;
	ProgressBar progressBar;
	TextView timeView;
	TextView titleView;
	RelativeLayout itemLayout;

	OrderViewHolder(QueryOrderAdapter owner) {
		this.owner = owner;
	}
}
