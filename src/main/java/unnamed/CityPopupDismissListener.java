/*
 * Dismiss callback for the city popup; it does nothing, so closing the popup changes no screen
 * state.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.AddAddressActivity;

public class CityPopupDismissListener implements PopupWindow.OnDismissListener {
    final AddAddressActivity activity;

    public CityPopupDismissListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
