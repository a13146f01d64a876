/*
 * Opens the login screen from registration with a push-left transition, leaving the registration
 * activity on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.activity.RegisterActivity;
import com.norlevik.m.hcsc.R;

public class RegisterLoginClickListener implements android.view.View.OnClickListener {
	
	final RegisterActivity activity;
	
	public RegisterLoginClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, LoginActivity.class);
		activity.startActivity(intent);
		// Called right after startActivity so the custom animation applies to this transition.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
