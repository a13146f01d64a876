/*
 * Handles popup dismissal with an empty onDismiss, so closing the popup leaves the fragment's
 * state unchanged.
 */
package unnamed;

import android.widget.PopupWindow;

class HomeProvincePopupDismissListener implements PopupWindow.OnDismissListener {
  final HomeFragment owner;
  
  HomeProvincePopupDismissListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onDismiss() {}
}
