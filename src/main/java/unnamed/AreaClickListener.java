/*
 * Handles a tap on the area button. If no regions are cached yet, it fetches them when online, or
 * shows a connection toast through message -1 when offline. Once regions are cached, it opens the
 * area popup directly.
 */
package unnamed;

import android.view.View;

class AreaClickListener implements View.OnClickListener {
    
    final ShopListFragment host;
    
    AreaClickListener(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        if (AppUtils.regionGroups.size() == 0) {
            if (AppUtils.isNetworkAvailable(host.context)) {
                host.loadAreas();
            } else {
                host.mainHandler.sendEmptyMessage(-1);
            }
        } else {
            host.showAreaPopup(host.context, host.typePopupContent);
        }
    }
}
