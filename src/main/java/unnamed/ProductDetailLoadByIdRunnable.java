package unnamed;

import com.norlevik.activity.ProductDetailActivity;

/**
 * Requests item details for productId through a ApiTask given the activity.
 */
public class ProductDetailLoadByIdRunnable implements Runnable {
	private final int productId;
	final ProductDetailActivity activity;
	
	public ProductDetailLoadByIdRunnable(ProductDetailActivity act, int id){
		activity = act;
		productId = id;
	}
	
	@Override
	public void run() {
		ApiRequest request =  ApiRequest.itemDetails(productId);
		new ApiTask(request, activity);
	}
}
