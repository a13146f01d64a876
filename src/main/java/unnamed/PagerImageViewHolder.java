/*
 * Keeps the ImageView of one pager row so PagerImageAdapter can rebind a recycled row.
 */
package unnamed;

import android.widget.ImageView;

class PagerImageViewHolder {
	
	final PagerImageAdapter adapter;
	
	ImageView imageView;
	
	PagerImageViewHolder(PagerImageAdapter adapter){
		this.adapter = adapter;
	}

}
