/*
 * Handles the add-to-cart click on the product detail screen. It reads the quantity field, rejects
 * an empty or zero value, requires a logged-in user, then adds the product with that quantity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailAddToCartListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailAddToCartListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		String quantity = activity.numberInput.getText().toString().trim();
		// Only the exact strings "0" and "" are rejected after trimming; for example "00" passes
		// this check.
		if(quantity.equals("0") || quantity.equals("")){
			AppUtils.showToast(activity.context, "数量不能为0！");
			return;
		}
		// A missing user only gets a toast; nothing is added.
		if(AppUtils.currentUser == null){
			AppUtils.showToast(activity.context, "您当前尚未登录，不能加入购物车！");
		}else{
			// The success toast shows right after addProductToCart returns.
			ProductDetailActivity.addProductToCart(activity, quantity);
			AppUtils.showToast(activity.context, "加入购物车成功！");
		}
	}
}
