/*
 * Handles the share click on the product detail screen; it only shows a toast.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailShareListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailShareListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The activity itself is passed as the context here, where the other listeners use
		// activity.context.
		AppUtils.showToast(activity, "分享内容。。。");
	}
}
