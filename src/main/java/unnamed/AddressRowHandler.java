/*
 * Applies a delete answer to the address list. A what of 0 removes the recorded address, refreshes
 * the adapter and shows the empty view when no addresses remain. A what of -1 shows the error from
 * the bundle, and any other value shows msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AddressRowHandler extends Handler {
	final AddressActionListener owner;

	AddressRowHandler(AddressActionListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String warning = String.valueOf(msg.obj);
		if (msg.what == 0) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, "删除成功！");
			// Removes the deleted address itself: earlier deletes may have moved it in the list.
			owner.adapter.addresses.remove(owner.address);
			owner.adapter.self.notifyDataSetChanged();
			// Relies on setViews having been called, because emptyIcon and container are used
			// here.
			if (owner.adapter.addresses.size() == 0) {
				owner.adapter.emptyIcon.setVisibility(View.VISIBLE);
				owner.adapter.showEmpty("暂无信息！");
			}

		} else if (msg.what == -1) {
			owner.progressBar.setVisibility(View.INVISIBLE);
			String error = msg.getData().getString("error");
			AppUtils.showToast(owner.adapter.context, error);

		} else {
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context, warning);
		}

	}
}
