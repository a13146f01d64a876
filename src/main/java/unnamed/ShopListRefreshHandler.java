/*
 * Redraws the shop list on any message it receives, whatever its what, by notifying its adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ShopListRefreshHandler extends Handler {

    final ShopListAdapter owner;

    ShopListRefreshHandler(ShopListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.notifyDataSetChanged();
    }
}
