package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one order row. owner is the adapter passed in at construction.
 */
class OrderHolder {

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

	OrderHolder(QueryOrderAdapter owner) {
		this.owner = owner;
	}
}
