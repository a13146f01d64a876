/*
 * Shows msg.obj as a toast for every message, whatever its what code. A null obj shows the text
 * "null".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailToastHandler extends Handler {

	final ShopDetailActivity activity;
	
	public ShopDetailToastHandler(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// 弹出提示
		AppUtils.showToast(activity.context, String.valueOf(msg.obj));
	}

}
