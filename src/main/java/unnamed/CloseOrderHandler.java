/*
 * Shows the outcome of closing an order on the looper this handler was built on. Code 0 hides the
 * progress bar, shows a fixed text, removes the order from the adapter's groups and notifies
 * adapter.self; -1 hides the bar and shows the message from the bundle; other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CloseOrderHandler extends Handler {

	final OrderClickListener owner;

	CloseOrderHandler(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String info = msg.getData().getString("msg");
		if (msg.what == 0) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, "关闭交易成功");
			// remove takes an index here: with position 2 in five groups, the third order goes and
			// the later ones shift down one place.
			owner.adapter.groups.remove(owner.position);
			owner.adapter.self.notifyDataSetChanged();
		} else if (msg.what == -1) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, info);
		}
	}
}
