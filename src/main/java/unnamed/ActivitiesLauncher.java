package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class ActivitiesLauncher {
	
	/**
	 * Starts several activities at once on API 11 and above.
	 *
	 * @return {@code false} if the platform is too old to start them.
	 */
	public static boolean startActivities(Context context, Intent[] intents,
			Bundle options) {
		// Options reach only the API 16 path; on API 11 to 15 they are dropped.
		final int sdk = Build.VERSION.SDK_INT;
		if (sdk >= 16) {
			ActivitiesLauncherApi16.startActivities(context, intents, options);
		} else if (sdk >= 11) {
			ActivitiesLauncherApi11.startActivities(context, intents);
		}
		else
		{
			// Below API 11 nothing is started and the caller gets false.
			return false;
		}
		return true;
	}
}
