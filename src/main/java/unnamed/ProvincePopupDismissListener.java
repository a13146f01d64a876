/*
 * Dismiss callback for the province popup; it is empty, so closing the popup changes no screen
 * state.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.AddAddressActivity;

public class ProvincePopupDismissListener implements PopupWindow.OnDismissListener {
    final AddAddressActivity activity;

    public ProvincePopupDismissListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
