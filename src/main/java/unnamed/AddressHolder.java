package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Cached views of one address row, including the progress bar that the delete action toggles.
 */
class AddressHolder {

	final AddressAdapter2 owner;

	TextView nameView;
	TextView mainAddressView;
	TextView detailView;
	TextView editView;
	TextView mobileView;
	ImageView deleteView;
	ProgressBar progressBar;

	AddressHolder(AddressAdapter2 owner) {
		this.owner = owner;
	}
}
