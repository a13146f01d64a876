/*
 * Reacts to area-loading outcomes posted by parseAreas. Message 6 means regions were parsed and
 * opens the area popup; -6 means the server reported an error and shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class AreaHandler extends Handler {
    
    final ShopListFragment host;
    
    AreaHandler(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case -6:
            AppUtils.showToast(host.context, "网络请求失败!");
            break;
        case 6:
            host.showAreaPopup(host.context, host.typePopupContent);
            break;
        default:
            break;
        }
    }
}
