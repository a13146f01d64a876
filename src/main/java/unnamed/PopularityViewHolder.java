/*
 * Holds the sort-name TextView of one popularity_row for PopularityAdapter.
 */
package unnamed;

import android.widget.TextView;

class PopularityViewHolder {
	
	public TextView popularityView;

}
