/*
 * Shows the outcome of delivering an order: both codes hide the progress bar, 0 shows a fixed text
 * and -1 shows the message from the bundle; unlike closing, the order stays in the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DeliverOrderHandler extends Handler {

	final OrderClickListener owner;

	DeliverOrderHandler(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String info = msg.getData().getString("msg");
		if (msg.what == 0) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, "发货成功");
		} else if (msg.what == -1) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, info);
		}
	}
}
