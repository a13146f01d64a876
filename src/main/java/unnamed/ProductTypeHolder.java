/*
 * Holds the text view of one group or child row for ShopDetailCategoryAdapter.
 */
package unnamed;

import android.widget.TextView;

class ProductTypeHolder {

	final ShopDetailCategoryAdapter owner;

	TextView groupNameView;
	TextView typeNameView;

	ProductTypeHolder(ShopDetailCategoryAdapter owner) {
		this.owner = owner;
	}
}
