/*
 * Caches the name TextView of one ProductTypePopAdapter row.
 */
package unnamed;

import android.widget.TextView;

class ProductTypePopViewHolder {
	public TextView name;

	ProductTypePopViewHolder() {

	}
}
