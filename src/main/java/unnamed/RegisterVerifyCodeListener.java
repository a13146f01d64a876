/*
 * Compares the SMS code the user typed with activity.snCode. On a match it submits the
 * registration using the values saved as tags at submit time. Without network it posts -1 to the
 * industry handler instead.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterVerifyCodeListener implements android.view.View.OnClickListener {

	final RegisterActivity activity;
	
	public RegisterVerifyCodeListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkAvailable(activity.context)) {
			String code = activity.checkCodeInput.getText().toString().trim();
			// getTag() returns null until RegisterSubmitListener has run, so toString() throws if
			// this fires first. The industry tag is set by RegisterChildClickListener.
			String userName = activity.userNameInput.getTag().toString().trim();
			String tel = activity.telInput.getTag().toString().trim();
			String password = activity.passwordInput.getTag().toString().trim();
			String industry = activity.industrySelect.getTag().toString().trim();
			
			// Calling equals on snCode requires it to be non-null.
			if (activity.snCode.equals(code)) {
				RegisterActivity.submitRegistrationFrom(activity, userName, tel, password, industry);
			} else
				AppUtils.showToast(activity.context, "短信验证码错误！ ");
		} else
			activity.industryHandler.sendEmptyMessage(-1);
	}

}
