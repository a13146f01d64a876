package unnamed;

import com.norlevik.activity.ShopLocation;

/** Keeps the device's position as the current one, shows its address and adds it to the markers. */
public class ShopLocationLocateListener implements LocateListener {
	final ShopLocation activity;

	public ShopLocationLocateListener(ShopLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onLocated(double latitude, double longitude, String address) {
		AppUtils.currentLatitude = latitude;
		AppUtils.currentLongitude = longitude;
		AppUtils.currentAddress = address;
		ShopLocation.getCurrentLocationView(activity).setText(address);
		ShopLocation.getMarkers(activity).add(new LocationPoint(longitude, latitude, address, CoordinateType.GCJ02));
	}
}
