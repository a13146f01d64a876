package unnamed;

import android.view.View;

import com.norlevik.activity.ShopLocation;

/** The hint's tap shows the shop and the markers on the map. */
public class ShopLocationHintClickListener implements View.OnClickListener {
	final ShopLocation activity;

	public ShopLocationHintClickListener(ShopLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShopLocation.showMarkers(activity);
	}
}
