/*
 * Holds the views of either a group row (groupName, arrow) or a child row (childName).
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class AreaViewHolder {
	final AreaExpandableAdapter adapter;

	TextView groupName;
	ImageView arrow;
	TextView childName;

	AreaViewHolder(AreaExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
