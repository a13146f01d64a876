package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * ActivitiesLauncher's path for API 11 to 15, which takes no options.
 */
class ActivitiesLauncherApi11 {

	static void startActivities(Context context, Intent[] intents) {
		context.startActivities(intents);
	}
}
