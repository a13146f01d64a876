/*
 * On the login screen, opens the registration activity with a left-push slide and leaves the login
 * activity on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.activity.RegisterActivity;
import com.norlevik.m.hcsc.R;

public class LoginRegisterClickListener implements View.OnClickListener{
 public LoginRegisterClickListener(LoginActivity activity) {
  super();
  this.activity = activity;
 }

 final LoginActivity activity;

 @Override
 public void onClick(View v) {
  final Intent it = new Intent(activity.context, RegisterActivity.class);
  activity.startActivity(it);
  // Comes after startActivity so that the new screen enters with these animations.
  activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
 }

}
