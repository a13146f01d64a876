/*
 * Handles popup dismissal with an empty onDismiss, so closing the popup leaves the fragment's
 * state unchanged.
 */
package unnamed;

import android.widget.PopupWindow;

class HomePopularityPopupDismissListener implements PopupWindow.OnDismissListener {
  final HomeFragment owner;
  
  HomePopularityPopupDismissListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onDismiss() {}
}
