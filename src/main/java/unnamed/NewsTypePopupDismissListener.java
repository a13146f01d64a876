/*
 * Dismiss callback for the category popup; it keeps a fragment reference but changes no state when
 * the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

class NewsTypePopupDismissListener implements PopupWindow.OnDismissListener {
    final NewsListFragment page;

    NewsTypePopupDismissListener(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void onDismiss() {
        // Dropdown closed - no state updates required
    }
}
