/*
 * Opens the sort popup anchored below the tapped view, the sort button it is attached to.
 */
package unnamed;

import android.view.View;

class SortClickListener implements View.OnClickListener {
    
    final ShopListFragment host;
    
    SortClickListener(ShopListFragment host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        host.showSortPopup(v);
    }
}
