/*
 * Turns delete results into UI changes on its looper, and each path hides the row's progress bar.
 * Code 0 removes the address and switches to the empty view when none are left. Code 1 carries its
 * text in the bundle under error, and -1 carries it in obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShoppingAddressActionHandler extends Handler {

	final ShoppingAddressActionListener owner;

	ShoppingAddressActionHandler(ShoppingAddressActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only the -1 path uses this obj text; code 1 reads its text from the bundle instead.
		String info = String.valueOf(msg.obj);
		if (msg.what == 0) {
			this.owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(this.owner.owner.context, "删除成功！");
			// Removes the deleted address itself, wherever earlier deletes have moved it. When the
			// list becomes empty, the empty views are shown.
			this.owner.owner.addresses.remove(this.owner.address);
			this.owner.owner.self.notifyDataSetChanged();
			if (this.owner.owner.addresses.size() == 0) {
				this.owner.owner.emptyImage.setVisibility(View.VISIBLE);
				this.owner.showEmpty("暂无信息！");
			}
		} else if (msg.what == 1) {
			this.owner.progressBar.setVisibility(View.INVISIBLE);
			String error = msg.getData().getString("error");
			AppUtils.showToast(this.owner.owner.context, error);
		} else if (msg.what == -1) {
			this.owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(this.owner.owner.context, info);
		}
	}
}
