package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ShoppingCartActivity;

/**
 * The cart screen's handler: any message redraws the cart list.
 */
public class CartMessageHandler extends Handler {
	final ShoppingCartActivity activity;

	public CartMessageHandler(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.cartAdapter.notifyDataSetChanged();
	}
}
