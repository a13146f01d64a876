package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's alert and progress dialogs.
 */
public class DialogUtils {

	/** An alert with icon, title, message and one confirm button. */
	public static void showAlert(Activity activity, String title, String message, int iconResId) {
		new AlertDialog.Builder(activity).setIcon(iconResId).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	/** Shows a progress dialog and returns it, so the caller can dismiss it. */
	public static ProgressDialog showProgress(Context context, CharSequence title,
			CharSequence message, boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}
}
