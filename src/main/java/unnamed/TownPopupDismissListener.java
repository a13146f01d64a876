/*
 * Dismiss callback for the town popup; it does nothing, so closing the popup changes no screen
 * state.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.AddAddressActivity;

public class TownPopupDismissListener implements PopupWindow.OnDismissListener {
    final AddAddressActivity activity;

    public TownPopupDismissListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
