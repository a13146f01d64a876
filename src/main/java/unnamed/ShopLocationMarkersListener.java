package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.norlevik.activity.BNavigatorActivity;
import com.norlevik.activity.ShopLocation;

/** Opens the navigator screen with the request the navigation engine hands back. */
public class ShopLocationMarkersListener implements NavigatorStartListener {
	final ShopLocation activity;

	public ShopLocationMarkersListener(ShopLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onJumpToNavigator(Bundle config) {
		Intent intent = new Intent(activity, BNavigatorActivity.class);
		intent.putExtras(config);
		activity.startActivity(intent);
	}
}
