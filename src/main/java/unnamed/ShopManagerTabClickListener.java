package unnamed;

import android.view.View;

import com.norlevik.activity.ShopManagerActivity;

/**
 * Shows the shop manager's tab index when its label is tapped.
 */
public class ShopManagerTabClickListener implements android.view.View.OnClickListener {

	final ShopManagerActivity activity;
	private int index = 0;

	public ShopManagerTabClickListener(ShopManagerActivity activity, int i) {
		this.activity = activity;
		index = i;
	}

	@Override
	public void onClick(View v) {
		ShopManagerActivity.getPager(activity).setCurrentItem(index);
	}

}
