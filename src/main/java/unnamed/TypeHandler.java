/*
 * Reacts to parseTypes outcomes. Message 5 opens the category popup with the freshly parsed
 * groups; -5 shows a request-failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class TypeHandler extends Handler {
    
    final ShopListFragment host;
    
    TypeHandler(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case -5:
            AppUtils.showToast(host.context, "网络请求失败！");
            break;
        case 5:
            host.showTypePopup(host.context, host.typePopupContent);
            break;
        default:
            break;
        }
    }
}
