/*
 * Handles the province load result. what 0 falls out of the switch and shows the province popup
 * under areaButton, and any other what shows a "no information" toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class HomeProvinceHandler extends Handler {
  final HomeFragment owner;
  
  HomeProvinceHandler(HomeFragment fragment) {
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
    this.owner.showProvincePopup(this.owner.areaButton);
  }
}
