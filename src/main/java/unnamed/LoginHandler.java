/*
 * Applies login results on the main thread by message code: 21 saves the user and closes the
 * screen, while the negative codes show a toast that explains the failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.m.hcsc.R;

public class LoginHandler extends Handler {
 public LoginHandler(LoginActivity activity) {
     this.activity = activity;
   }

 final LoginActivity activity;

 @Override
 public void handleMessage(Message msg) {

  switch(msg.what){

   case 21:
   {
    // On success the current user is written through PlatformDatabase, and the database is closed
    // before the screen ends.
    final PlatformDatabase db = new PlatformDatabase(activity.context);
    db.savePlatform(AppUtils.currentUser);
    db.close();
    activity.progressBar.setVisibility(View.INVISIBLE);
    AppUtils.showToast(activity.context, "登录成功！");
    AppUtils.selectedTab = 4;
    // Result code 6 lets the caller's onActivityResult tell a completed login apart from leaving
    // through the back button, which sets no result.
    activity.setResult(6);
    activity.finish();
    activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
    break;
   }

   case -21:
   {
    activity.progressBar.setVisibility(View.INVISIBLE);
    final String error = String.valueOf(msg.obj);
    AppUtils.showToast(activity.context, error);
    break;
   }

   // Codes -1 and -2 leave the progress bar as it is, while -21 and -3 hide it.
   case -1:
    AppUtils.showToast(activity.context, "您输入的手机号码不合法 ");
    break;
   case -2:
    AppUtils.showToast(activity.context, "网络连接故障！ ");
    break;
   case -3:
   {
    activity.progressBar.setVisibility(View.INVISIBLE);
    final String error = msg.getData().getString("error");
    AppUtils.showToast(activity.context, error);
    break;
   }

  }
 }
}
