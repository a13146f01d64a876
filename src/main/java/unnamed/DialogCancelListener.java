/*
 * Turns a dialog cancel into a back-key press on the owning activity, so cancelling a dialog takes
 * the same path as pressing back.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogCancelListener implements DialogInterface.OnCancelListener
{


 public DialogCancelListener(Activity activity) {
        super();
        this.activity = activity;
      }


 Activity
  activity;

 @Override
 public void onCancel(DialogInterface dialog)
 {
  activity.onKeyDown(KeyEvent.KEYCODE_BACK,null);
 }


}
