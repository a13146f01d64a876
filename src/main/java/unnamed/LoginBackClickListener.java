/*
 * Back button handler for the login screen: sets AppUtils.selectedTab to 4, then finishes the
 * activity with the new_push_left slide pair.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.m.hcsc.R;

public class LoginBackClickListener implements View.OnClickListener {

 public LoginBackClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
      }

 final LoginActivity activity;

 @Override
 public void onClick(View v) {
  AppUtils.selectedTab = 4;
  activity.finish();
  activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
