package unnamed;

import com.norlevik.activity.ShoppingAddressActivity;

/**
 * Requests the logged-in user's addresses; the reply goes to the activity's onResult (code 32).
 */
public class ShoppingAddressLoadTask implements Runnable {
	final ShoppingAddressActivity activity;

	public ShoppingAddressLoadTask(ShoppingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new ApiTask(ApiRequest.addressList(AppUtils.currentUser.getUserId()), activity);
	}
}
