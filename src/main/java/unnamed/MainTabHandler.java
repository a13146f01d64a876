/*
 * Any message it receives switches the shared MainActivity.tabHost to tab index 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.MainActivity;

public class MainTabHandler extends Handler {
  @Override
  public void handleMessage(Message msg) {
   MainActivity.tabHost.setCurrentTab(1);
  }
}
