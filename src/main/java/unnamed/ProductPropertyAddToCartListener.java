/*
 * Handles the add-to-cart click on the product property screen. It requires a logged-in user and
 * always adds quantity "1", since this screen has no quantity field to check.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyAddToCartListener implements OnClickListener {
	final ProductPropertyActivity activity;
	
	public ProductPropertyAddToCartListener(ProductPropertyActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if(AppUtils.currentUser == null){
			AppUtils.showToast(activity.context, "您当前尚未登录，不能加入购物车！");
		}else{
			// The success toast shows right after addToCartFrom returns.
			ProductPropertyActivity.addToCartFrom(activity, "1");
			AppUtils.showToast(activity.context, "加入购物车成功！");
		}
	}
}
