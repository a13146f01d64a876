package unnamed;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    final ShopListFragment host;
    
    PopupDismissListener2(ShopListFragment host) {
        this.host = host;
    }
    
    /**
     * Dismissal needs no action; sort selection is handled in SortSelectListener.
     */
    @Override
    public void onDismiss() {
        
    }
}
