/*
 * Shows a toast with the text of msg.obj; String.valueOf turns a null obj into the text "null"
 * instead of failing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class ProductDetailToastHandler extends Handler {
	final ProductDetailActivity activity;
	
	public ProductDetailToastHandler(ProductDetailActivity act) {
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		AppUtils.showToast(activity.context, String.valueOf(msg.obj));
	}
}
