package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterDefaultTask implements Runnable {

	final RegisterActivity activity;

	public RegisterDefaultTask(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ApiRequest request = ApiRequest.productCategoryTree();
		new ApiTask(request, activity);
	}

}
