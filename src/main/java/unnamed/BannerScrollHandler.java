/*
 * Moves the owner's banner gallery to the position carried in each message's obj, so selection
 * changes posted from the auto-scroll thread reach the gallery through this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class BannerScrollHandler extends Handler {
  final HomeFragment owner;
  
  BannerScrollHandler(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    int position = ((Integer)message.obj).intValue();
    this.owner.galleryView.setSelection(position);
  }
}
