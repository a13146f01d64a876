/*
 * Reports whether GPS or network location is switched on, and passes the online check to AppUtils.
 */
package unnamed;

import android.content.Context;

/** Whether the device can locate itself, and whether it is online. */
public class LocationChecker {

	public static boolean isLocationEnabled(Context context) {
		android.location.LocationManager manager = (android.location.LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// Either provider is enough, so a device with only network location on still counts as
		// enabled.
		return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
	}

	public static boolean isNetworkAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}
}
