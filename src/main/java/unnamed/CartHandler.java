/*
 * Refreshes the shopping cart list on the handler's thread whenever any message arrives; the
 * message content is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CartHandler extends Handler {
  final ShoppingCartAdapter adapter;

  CartHandler(ShoppingCartAdapter adapter){
    this.adapter = adapter;
  }

  public void handleMessage(Message msg) {
    adapter.adapter.notifyDataSetChanged();
  }
};
