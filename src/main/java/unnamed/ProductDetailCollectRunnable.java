package unnamed;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailCollectRunnable implements Runnable {
	private final int productId;
	final ProductDetailActivity activity;
	
	public ProductDetailCollectRunnable(ProductDetailActivity act, int id){
		activity = act;
		productId = id;
	}
	
	@Override
	public void run() {
		// Reads AppUtils.currentUser when run, so a user must be logged in by then.
		ApiRequest request = ApiRequest.collectProduct(AppUtils.currentUser.getUserId(),productId);
		new ApiTask(request, activity);
	}
}
