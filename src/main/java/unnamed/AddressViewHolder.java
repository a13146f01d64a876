/*
 * Caches the views of one address row, so getView looks them up only once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class AddressViewHolder {

	final AddressAdapter adapter;

	TextView name;
	TextView mobile;
	TextView mainAddress;
	TextView detailAddress;
	ImageView deleteButton;
	TextView editButton;
	ProgressBar progressBar;

	AddressViewHolder(AddressAdapter adapter) {
		this.adapter = adapter;
	}

}
