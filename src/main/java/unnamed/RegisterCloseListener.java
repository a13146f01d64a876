/*
 * Closes the registration screen with a slide-out animation, after first setting the shared
 * selected tab index to 4.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;
import com.norlevik.m.hcsc.R;

public class RegisterCloseListener implements android.view.View.OnClickListener {

	final RegisterActivity activity;
	
	public RegisterCloseListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.selectedTab = 4;
		activity.finish();
		// This must come right after finish() so the custom exit animation replaces the default
		// one.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
