/*
 * Turns an add-to-cart result into UI work for its AddToCartListener. A what of 0 hides the row's
 * progress bar, adds one unit through updateCart and toasts success. Any other value hides the bar
 * and toasts the failure with msg.obj appended.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AddToCartHandler extends Handler {
	
	final AddToCartListener listener;

	AddToCartHandler(AddToCartListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		String errorMsg = String.valueOf(msg.obj);
		if(msg.what == 0){
			listener.progressBar.setVisibility(View.INVISIBLE);
			listener.updateCart("1");
			AppUtils.showToast(listener.adapter.context, "加入购物车成功");
		}else{
			listener.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(listener.adapter.context, "加入购物车失败："+errorMsg);
		}
	}
	
	
}
