package unnamed;

import android.widget.TextView;

/**
 * Shared by group rows and child rows. Each kind of row fills only its own field.
 */
class ProductTypeHolder {

	final ProductTypeAdapter2 owner;

	TextView groupNameView;
	TextView typeNameView;

	ProductTypeHolder(ProductTypeAdapter2 owner) {
		this.owner = owner;
	}
}
