package unnamed;

import com.norlevik.activity.ShopLocation;

/** The navigation engine's start: once it is up, the screen counts as located. */
public class ShopLocationCallback implements NavigatorInitCallback {
	final ShopLocation activity;

	public ShopLocationCallback(ShopLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess() {
		ShopLocation.setLocated(activity, true);
	}

	@Override
	public void onFinish() {
	}
}
