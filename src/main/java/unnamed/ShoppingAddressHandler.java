/*
 * Handles messages on the looper of the thread that built it, turning the activity's status codes
 * into views: the address list, an error layout or a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShoppingAddressActivity;

/**
 * Shows the checkout's address list by the codes ShoppingAddressActivity sends: 0 parsed, 1 empty,
 * -1 errorid not 0, 2 offline, 3 the text under "error".
 */
public class ShoppingAddressHandler extends Handler {
	final ShoppingAddressActivity activity;

	public ShoppingAddressHandler(ShoppingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes not listed here are ignored.
		switch (msg.what) {
		case 0:
			// The list replaces whatever headLine held, such as an earlier error layout; clearing
			// first also keeps listView from being added twice.
			activity.headLine.removeAllViews();
			activity.headLine.addView(activity.listView);
			ShoppingAddressActivity.showAddressListOf(activity);
			break;
		case 1:
			ShoppingAddressActivity.showErrorOf(activity, "暂无信息！");
			break;
		case -1:
			// Code -1 only shows a toast and leaves the current views as they are.
			AppUtils.showToast(activity.context, "请求失败！");
			break;
		case 2:
			ShoppingAddressActivity.showErrorOf(activity, "网络连接故障");
			break;
		case 3:
			ShoppingAddressActivity.showErrorOf(activity, msg.getData().getString("error"));
			break;
		}
	}
}
