/*
 * Handles the add-to-cart answer for a HomeAddToCartListener. A what of 0 hides the progress bar,
 * adds one through addToCart("1") and toasts success. Other values hide the bar and toast the
 * failure with msg.obj appended.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeAddToCartHandler extends Handler {

	final HomeAddToCartListener owner;

	HomeAddToCartHandler(HomeAddToCartListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String warning = String.valueOf(msg.obj);
		if (msg.what == 0) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			owner.addToCart("1");
			AppUtils.showToast(owner.adapter.context, "加入购物车成功");
		} else {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, "加入购物车失败：" + warning);
		}

	}
}
