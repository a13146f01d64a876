/*
 * Carries the trimmed name and password from the submit listener and runs the login through
 * LoginActivity.loginFrom on that listener's activity.
 */
package unnamed;

import com.norlevik.activity.LoginActivity;

class LoginPostRunnable implements Runnable {
  private final String name;
  private final String password;
  final LoginSubmitClickListener owner;
 LoginPostRunnable(LoginSubmitClickListener owner,String name, String password) {
  this.owner = owner;
  this.name = name;
  this.password = password;
 }

 @Override
 public void run() {
  LoginActivity.loginFrom(owner.activity,name, password);
 }
}
