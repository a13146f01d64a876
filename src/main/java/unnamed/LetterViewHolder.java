/*
 * Caches a letter_row's three TextViews so a recycled row is rebound without new lookups.
 */
package unnamed;

import android.widget.TextView;

class LetterViewHolder{
	
	final LetterAdapter adapter;
	
	TextView titleView;
	TextView addTimeView;
	TextView contentView;
	
	LetterViewHolder(LetterAdapter adapter){
		this.adapter = adapter;
	}
	
}
