/*
 * Handles a tap on the category button. If no categories are cached, it fetches them when online,
 * or shows a toast via message -1 when offline. Once categories are cached, it opens the popup
 * directly.
 */
package unnamed;

import android.view.View;

class TypeClickListener implements View.OnClickListener {
    
    final ShopListFragment host;
    
    TypeClickListener(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        host.page = 1;//显示弹出框重置页数
        if (AppUtils.categoryGroups.size() == 0) {
            if (AppUtils.isNetworkAvailable(host.context)) {
                host.loadTypes();
            } else {
                host.mainHandler.sendEmptyMessage(-1);
            }
        } else {
            host.showTypePopup(host.context, host.typePopupContent);
        }
    }
}
