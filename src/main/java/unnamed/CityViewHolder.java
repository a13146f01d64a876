/*
 * Caches the name TextView of one CityAdapter row.
 */
package unnamed;

import android.widget.TextView;

class CityViewHolder {
	public TextView name;

	CityViewHolder() {

	}
}
