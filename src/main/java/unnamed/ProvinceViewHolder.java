package unnamed;

import android.widget.TextView;

/**
 * Caches the name view of one province_row.
 */
class ProvinceViewHolder {
	public TextView name;

	ProvinceViewHolder() {

	}
}
