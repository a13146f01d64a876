/*
 * Checks the login form and starts the login: both fields are trimmed, an empty one is reported by
 * toast, and otherwise the progress bar is shown and a LoginPostRunnable is posted.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norlevik.activity.LoginActivity;

public class LoginSubmitClickListener implements View.OnClickListener {


 public LoginSubmitClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
      }

 final LoginActivity activity;

 @Override
 public void onClick(View v) {
  final String name = activity.nameEdit.getText().toString().trim();
  final String password = activity.passwordEdit.getText().toString().trim();

  if(name.equals("")){
   AppUtils.showToast(activity.context, "用户名不能为空！");
   return;
  }

  if(password.equals("")){
   AppUtils.showToast(activity.context, "密码不能为空！");
   return;
  }
  activity.progressBar.setVisibility(View.VISIBLE);
  // A new Handler binds to the calling thread's looper, here the UI thread, so the login runs
  // after this click returns and on that same thread.
  new Handler().post(new LoginPostRunnable(this,name,password));
 }

}
