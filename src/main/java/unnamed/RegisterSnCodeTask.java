/*
 * Sends the mobile number fixed at construction to the verify-mobile request, with the activity as
 * the callback.
 */
package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterSnCodeTask implements Runnable {

	final RegisterActivity activity;
	private final String mobile;

	public RegisterSnCodeTask(RegisterActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.verifyMobile(mobile);
		new ApiTask(request, activity);
	}

}
