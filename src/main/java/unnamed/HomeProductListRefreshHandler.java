/*
 * Calls notifyDataSetChanged on its adapter for any message, on the thread this handler belongs
 * to.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class HomeProductListRefreshHandler extends Handler {

	final HomeProductListAdapter owner;

	HomeProductListRefreshHandler(HomeProductListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.notifyDataSetChanged();
	}
}
