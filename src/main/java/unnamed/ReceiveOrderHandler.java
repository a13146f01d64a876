/*
 * Shows the outcome of confirming receipt: 0 hides the progress bar, shows a fixed text, removes
 * the order at position from groups and refreshes the adapter; -1 hides the bar and shows the
 * message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ReceiveOrderHandler extends Handler {

	final OrderClickListener owner;

	ReceiveOrderHandler(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String info = msg.getData().getString("msg");
		if (msg.what == 0) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, "确认收货成功");
			owner.adapter.groups.remove(owner.position);
			owner.adapter.self.notifyDataSetChanged();
		} else if (msg.what == -1) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, info);
		}
	}
}
