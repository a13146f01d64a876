/*
 * Handles the result of submitting an order from CheckPayInfo. msg.what 0 is success: it toasts
 * the server message, hides the progress view and opens PayFragment with the order and the
 * returned order_id. Any other code hides the progress view and toasts the message. In both
 * branches an order of type 1 has its cart group removed from the shared AppUtils.cartGroups.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.CheckPayInfo;
import com.norlevik.activity.PayFragment;
import com.norlevik.m.hcsc.R;

public class CheckPayResultHandler extends Handler {
    final CheckPayInfo info;

    public CheckPayResultHandler(CheckPayInfo info) {
        this.info = info;
    }

    @Override
    public void handleMessage(Message msg) {
        String orderId = null;
        // Both branches show the text stored under the key msg.
        String message = msg.getData().getString("msg");
        if (msg.what == 0) {
            AppUtils.showToast(info.context, message);
            orderId = msg.getData().getString("order_id");
            info.progressView.setVisibility(View.INVISIBLE);
            // Type 1 orders leave the cart whether the order is placed or not.
            if (info.order.getType() == 1) {
                AppUtils.cartGroups.remove(info.cartGroup);
            }
            // PayFragment is started as an activity; CheckPayInfo is not finished, so it stays on
            // the back stack.
            Intent phone_intent = new Intent(info.context, PayFragment.class);
            phone_intent.putExtra("order", info.order);
            phone_intent.putExtra("order_id", orderId);
            info.startActivity(phone_intent);
            info.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            info.progressView.setVisibility(View.INVISIBLE);
            if (info.order.getType() == 1) {
                AppUtils.cartGroups.remove(info.cartGroup);
            }
            info.progressView.setVisibility(View.INVISIBLE);
            AppUtils.showToast(info.context, message);
        }
    }
}
