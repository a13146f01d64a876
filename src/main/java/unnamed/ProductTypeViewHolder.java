/*
 * Shared holder for both row kinds of ProductTypeAdapter: child rows use nameView, while group
 * rows use groupNameView and arrowView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ProductTypeViewHolder{
	
	final ProductTypeAdapter adapter;
	
	TextView nameView;
	
	TextView groupNameView;
	
	ImageView arrowView;
	
	ProductTypeViewHolder(ProductTypeAdapter adapter){
		this.adapter = adapter;
	}

}
