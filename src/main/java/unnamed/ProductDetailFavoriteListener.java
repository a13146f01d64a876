/*
 * Handles the favorite click on the product detail screen. Without a logged-in user it shows a
 * toast; otherwise it asks the activity to collect the selected goods' product id.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailFavoriteListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailFavoriteListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if(AppUtils.currentUser == null){
			AppUtils.showToast(activity.context, "您当前尚未登录！");
		}else{
			ProductDetailActivity.collectProduct(activity, activity.selectedGoods.getProductId());
		}
	}
}
