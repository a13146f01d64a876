package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Any message triggers a full refresh; what is never read.
 */
class ShopListHandler2 extends Handler {

    final ShopListAdapter owner;

    ShopListHandler2(ShopListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.self.notifyDataSetChanged();
    }
}
