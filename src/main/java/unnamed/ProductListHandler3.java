package unnamed;

import android.os.Handler;
import android.os.Message;

class ProductListHandler3 extends Handler {
	
	final ProductListAdapter2 adapter;

	ProductListHandler3(ProductListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message, whatever its what value, triggers a full list refresh.
		adapter.adapter.notifyDataSetChanged();
	}
	
	
}
