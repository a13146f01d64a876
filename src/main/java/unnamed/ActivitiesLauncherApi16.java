package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * ActivitiesLauncher's path for API 16 and above, where options are passed on.
 */
class ActivitiesLauncherApi16 {

	static void startActivities(Context context, Intent[] intents, Bundle options) {
		context.startActivities(intents, options);
	}
}
