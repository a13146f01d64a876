/*
 * Validates the registration form and, when every field is filled and the network is up, requests
 * an SMS code for the phone number. The trimmed name, phone and password are stored as tags on
 * their inputs. RegisterVerifyCodeListener reads those tags, so it uses the values submitted here
 * rather than later edits.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterSubmitListener implements android.view.View.OnClickListener {

	final RegisterActivity activity;
	
	public RegisterSubmitListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String userName = activity.userNameInput.getText().toString().trim();
		// Tags are set before validation, so even a rejected submit overwrites the stored values.
		activity.userNameInput.setTag(userName);
		String tel = activity.telInput.getText().toString().trim();
		activity.telInput.setTag(tel);
		String password = activity.passwordInput.getText().toString().trim();
		activity.passwordInput.setTag(password);
		String industry = activity.industrySelect.getText().toString().trim();
		
		// Fields are checked in the order name, phone, password, industry, and only the first
		// empty one is reported. For example, an empty phone and password shows only the phone
		// message.
		if (userName.equals(""))
			AppUtils.showToast(activity.context, "用户名不能为空！");
		else if (tel.equals(""))
			AppUtils.showToast(activity.context, "手机号不能为空！");
		else if (password.equals(""))
			AppUtils.showToast(activity.context, "密码不能为空！");
		else if (industry.equals(""))
			AppUtils.showToast(activity.context, "行业不能为空！");
		else {
			if (AppUtils.isNetworkAvailable(activity.context)) {
				// The progress bar is shown before the SMS code request is made.
				activity.requestProgress.setVisibility(View.VISIBLE);
				RegisterActivity.requestSnCodeFrom(activity, tel);
			} else
				activity.registerHandler.sendEmptyMessage(-1);
		}
	}

}
