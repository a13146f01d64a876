package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterLookupTask implements Runnable {

	final RegisterActivity activity;
	private final String query;

	public RegisterLookupTask(RegisterActivity activity, String tel) {
		this.activity = activity;
		query = tel;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.verifyMobile(query);
		new ApiTask(request, activity);
	}

}
