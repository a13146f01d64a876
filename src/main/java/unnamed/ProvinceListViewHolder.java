/*
 * Holds the name view of one recycled province row.
 */
package unnamed;

import android.widget.TextView;

class ProvinceListViewHolder {
	public TextView nameView;
}
