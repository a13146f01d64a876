/*
 * Handles a tap on the shop page's type control: with no category groups loaded it fetches them,
 * otherwise it opens the classify popup anchored on classifyView.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailTypeClickListener implements android.view.View.OnClickListener {

	final ShopDetailActivity activity;
	
	public ShopDetailTypeClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (AppUtils.categoryGroups.size() == 0) {
			// Offline with no groups loaded, the tap does nothing.
			if (AppUtils.isNetworkAvailable(activity.context)) {
				ShopDetailActivity.requestCategories(activity);
			}
		} else {
			ShopDetailActivity.showClassifyPopup(activity, activity.context, activity.classifyView);
		}
	}

}
