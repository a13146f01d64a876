/*
 * Holds the category-name TextView of one news_type_pop_row for reuse by NewsTypePopAdapter.
 */
package unnamed;

import android.widget.TextView;

class NewsTypeViewHolder {
	
	public TextView nameView;
	
}
