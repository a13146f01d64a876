/*
 * Handles a tap on an industry in the registration popup. The item's title is shown in the
 * industry field, its id is stored as the field's tag, and then the popup closes.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.RegisterActivity;

public class RegisterChildClickListener implements ExpandableListView.OnChildClickListener {

	final RegisterActivity activity;

	public RegisterChildClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Both values come from the shared AppUtils.categoryGroups list, indexed by the positions
		// the list reports.
		String displayText = AppUtils.categoryGroups.get(groupPosition).getItems().get(childPosition).getTitle();
		int parentId = AppUtils.categoryGroups.get(groupPosition).getItems().get(childPosition).getId();

		activity.industrySelect.setText(displayText);
		// RegisterVerifyCodeListener later submits this id tag, not the visible title, as the
		// industry.
		activity.industrySelect.setTag(parentId);
		activity.popupWindow.dismiss();
		// Returning false tells ExpandableListView the click was not consumed.
		return false;
	}

}
