package unnamed;

import android.widget.PopupWindow;

/**
 * Holds the fragment, but a dismiss changes no state.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final NewsListFragment page;

    PopupDismissListener(NewsListFragment page) {
        this.page = page;
    }

    @Override
    public void onDismiss() {
        // Dropdown closed - no state updates required
    }
}
