/*
 * Handles popup dismissal with an empty onDismiss, so closing it leaves the fragment's state
 * unchanged.
 */
package unnamed;

import android.widget.PopupWindow;

class HomeTypePopupDismissListener implements PopupWindow.OnDismissListener {
  final HomeFragment owner;
  
  HomeTypePopupDismissListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onDismiss() {}
}
