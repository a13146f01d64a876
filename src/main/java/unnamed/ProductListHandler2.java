package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what value, triggers a full list refresh.
 */
class ProductListHandler2 extends Handler {

	final ProductListAdapter owner;

	ProductListHandler2(ProductListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.self.notifyDataSetChanged();
	}
}
