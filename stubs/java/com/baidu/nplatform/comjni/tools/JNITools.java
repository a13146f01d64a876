package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

/**
 * Stand-in for the navigation SDK's native coordinate tools (not rebuilt, see README
 * "Stand-ins"), in the package the app imports it from.
 */
public class JNITools {

	/** Longitude and latitude to spherical Mercator metres, as int extras "MCx" and "MCy". */
	public static Bundle LL2MC(double longitude, double latitude) {
		double half = 20037508.34;
		Bundle bundle = new Bundle();
		bundle.putInt("MCx", (int) Math.round(longitude * half / 180));
		bundle.putInt("MCy", (int) Math.round(Math.log(Math.tan((90 + latitude) * Math.PI / 360)) * half / Math.PI));
		return bundle;
	}
}
