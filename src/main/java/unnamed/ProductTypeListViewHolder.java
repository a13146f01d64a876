package unnamed;

import android.widget.TextView;

/**
 * Caches the name view of one ProductCategory row.
 */
class ProductTypeListViewHolder {
	public TextView name;

	ProductTypeListViewHolder() {

	}
}
