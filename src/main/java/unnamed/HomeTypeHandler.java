/*
 * Handles the category load result. what 0 falls out of the switch and shows the type popup under
 * typeButton, and any other what shows a "no information" toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class HomeTypeHandler extends Handler {
  final HomeFragment owner;
  
  HomeTypeHandler(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      default:
        AppUtils.showToast(this.owner.context, "暂无信息!");
        return;
      case 0:
    } 
    this.owner.showTypePopup(this.owner.typeButton);
  }
}
