package unnamed;

import android.widget.PopupWindow;

/**
 * Dismissing this popup changes no fragment state.
 */
class DismissNoOpListener2 implements PopupWindow.OnDismissListener {
  final HomeFragment owner;
  
  DismissNoOpListener2(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onDismiss() {}
}
