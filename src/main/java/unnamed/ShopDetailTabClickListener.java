package unnamed;

import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

/**
 * Shows the shop page's tab index when its label is tapped.
 */
public class ShopDetailTabClickListener implements android.view.View.OnClickListener {

	final ShopDetailActivity activity;
	private int index = 0;

	public ShopDetailTabClickListener(ShopDetailActivity activity, int i) {
		this.activity = activity;
		index = i;
	}

	@Override
	public void onClick(View v) {
		ShopDetailActivity.getPager(activity).setCurrentItem(index);
	}

}
