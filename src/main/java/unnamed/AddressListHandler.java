/*
 * Turns address-list outcomes, keyed by msg.what, into screen changes. Code 0 swaps the list view
 * into contentContainer and fills it, codes 1 and 2 show a message (no data, or the server's error
 * text), and -2, -1 and 3 report a network or request failure. Codes not listed do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddressManagerActivity;

public class AddressListHandler extends Handler {
    final AddressManagerActivity activity;

    public AddressListHandler(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Clearing first means addressListView has no parent when it is added, since
                // addView throws for a child that already has one.
                activity.contentContainer.removeAllViews();
                activity.contentContainer.addView(activity.addressListView);
                AddressManagerActivity.showAddressList(activity);
                // The add button is shown for both the loaded and the empty outcome, so a user
                // with no addresses can still add one.
                activity.addLayout.setVisibility(View.VISIBLE);
                break;
            case -2:
                AppUtils.showToast(activity.context, "网络连接故障 ！");
                break;
            case -1:
                AppUtils.showToast(activity.context, "请求失败！");
                break;
            case 1:
                activity.addLayout.setVisibility(View.VISIBLE);
                AddressManagerActivity.showMessage(activity, "暂无信息！");
                break;
            case 2:
                // The server's error text travels in the message Bundle under the key error.
                String errorMsg = msg.getData().getString("error");
                AddressManagerActivity.showMessage(activity, errorMsg);
                break;
            case 3:
                AddressManagerActivity.showMessage(activity, "网络连接故障 ！");
            default:
        }
    }
}
