package unnamed;

import android.view.View;

import com.norlevik.activity.ShopLocation;

/** The current position's tap asks for a route from it to the shop. */
public class ShopLocationCurrentClickListener implements View.OnClickListener {
	final ShopLocation activity;

	public ShopLocationCurrentClickListener(ShopLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopLocation.requestRoute(activity);
	}
}
