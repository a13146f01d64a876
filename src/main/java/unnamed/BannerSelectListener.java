/*
 * Forwards each banner gallery selection to the owner's dotHandler as a message with what 0 and
 * the selected position in obj; clearing the selection does nothing.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class BannerSelectListener implements AdapterView.OnItemSelectedListener {
  final HomeFragment owner;
  
  BannerSelectListener(HomeFragment fragment) {
    this.owner = fragment;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    Message message = Message.obtain(this.owner.dotHandler, 0, Integer.valueOf(position));
    this.owner.dotHandler.sendMessage(message);
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
