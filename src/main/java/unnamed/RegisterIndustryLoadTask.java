/*
 * Requests the product category tree, which the register screen uses as its industries, with the
 * activity as the result callback.
 */
package unnamed;

import com.norlevik.activity.RegisterActivity;

public class RegisterIndustryLoadTask implements Runnable {

	final RegisterActivity activity;

	public RegisterIndustryLoadTask(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ApiRequest request = ApiRequest.productCategoryTree();
		new ApiTask(request, activity);
	}

}
