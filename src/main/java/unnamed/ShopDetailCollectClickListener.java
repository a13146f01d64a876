package unnamed;

import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

/**
 * Collects the shop for the logged-in user; the reply's msg is shown as a toast.
 */
public class ShopDetailCollectClickListener implements android.view.View.OnClickListener {

	final ShopDetailActivity activity;

	public ShopDetailCollectClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.currentUser == null) {
			AppUtils.showToast(activity.context, "您尚未登录！");
		} else {
			ShopDetailActivity.requestCollect(activity);
		}
	}

}
