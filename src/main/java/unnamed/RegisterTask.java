/*
 * Holds the four registration values, fixed at construction. When run, it builds a register
 * request from them and hands it with the activity to ApiTask.
 */
package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterTask implements Runnable {

	final RegisterActivity activity;
	private final String name;
	private final String phone;
	private final String password;
	private final String industry;

	public RegisterTask(RegisterActivity activity, String name, String phone, String password, String industry) {
		this.activity = activity;
		this.name = name;
		this.phone = phone;
		this.password = password;
		this.industry = industry;
	}

	@Override
	public void run() {
		// Argument order is name, phone, password, industry. The industry passed from
		// RegisterVerifyCodeListener is the category id tag as text.
		ApiRequest request = ApiRequest.register(name, phone, password, industry);
		new ApiTask(request, activity);
	}

}
