/*
 * Dismiss listener attached to the sort popup by showSortPopup; dismissing leaves the fragment's
 * state as it is.
 */
package unnamed;

import android.widget.PopupWindow;

class ShopTabSortDismissListener implements PopupWindow.OnDismissListener {

    final ShopListFragment host;
    
    ShopTabSortDismissListener(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void onDismiss() {
        
    }
}
