/*
 * Holds the views of one address row, including the edit and delete buttons and the progress bar
 * shown while a delete runs.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ShoppingAddressHolder {

	final ShoppingAddressAdapter owner;

	TextView nameView;
	TextView mainAddressView;
	TextView detailView;
	TextView editView;
	TextView mobileView;
	ImageView deleteView;
	ProgressBar progressBar;

	ShoppingAddressHolder(ShoppingAddressAdapter owner) {
		this.owner = owner;
	}
}
