/*
 * Callback that marks the shop as collected when the operation succeeds. Start and finish need no
 * action.
 */
package unnamed;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailCollectCallback implements NavigatorInitCallback {

	final ShopDetailActivity activity;
	
	public ShopDetailCollectCallback(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {}

	@Override
	public void onSuccess() {
		ShopDetailActivity.setCollected(activity, true);
	}

	@Override
	public void onFinish() {}

}
