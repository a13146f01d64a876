/*
 * For every message, whatever its what or contents, the handler makes the ProductListAdapter call
 * notifyDataSetChanged on the thread whose Looper it was built on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ProductListRefreshHandler extends Handler {
	
	final ProductListAdapter adapter;

	ProductListRefreshHandler(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.notifyDataSetChanged();
	}
	
	
}
