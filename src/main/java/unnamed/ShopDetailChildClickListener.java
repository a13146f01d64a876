/*
 * Applies a category filter on the shop detail screen. The tapped item's title replaces the
 * all-products tab label, the category popup closes, and the product fragment is filtered by the
 * item's id.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailChildClickListener implements ExpandableListView.OnChildClickListener {

	final ShopDetailActivity activity;
	
	public ShopDetailChildClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		ShopDetailActivity.getPager(activity).setCurrentItem(0);
		String displayText = null;
		int categoryId = 0;
		
		// Title and id come from the shared AppUtils.categoryGroups, indexed by the positions the
		// list reports.
		displayText = AppUtils.categoryGroups.get(groupPosition).getItems().get(childPosition).getTitle();
		categoryId = AppUtils.categoryGroups.get(groupPosition).getItems().get(childPosition).getId();
		
		activity.allProductTab.setText(displayText);
		activity.classifyPopup.dismiss();
		
		// The first group passes true and every other group passes false.
		if (groupPosition == 0) {
			activity.productFragment.filterByCategory(true, categoryId);
		} else {
			activity.productFragment.filterByCategory(false, categoryId);
		}
		 
		// Returning false reports the click as unhandled to ExpandableListView.
		return false;
	}

}
