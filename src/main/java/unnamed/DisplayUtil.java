/*
 * Converts dp to pixels and reads the status bar height and screen size, all in pixels, from the
 * resources' display metrics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Screen sizes in pixels. */
public class DisplayUtil {

	public static int dpToPx(Context context, int dp) {
		// Rounded to the nearest pixel, e.g. 10 dp at density 1.5 gives 15.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Gives 0 when the platform defines no status_bar_height dimension.
		return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
	}

	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
