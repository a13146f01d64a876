/*
 * Copies the five trimmed form fields into the activity's submitter, shows the progress bar and
 * passes both to submitFrom. No field is checked here, so empty input is submitted as empty
 * strings.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

/**
 * Puts the form's fields into the activity's submitter and posts it; the server checks them.
 */
public class LeaveMessageSubmitClickListener implements View.OnClickListener {

 public LeaveMessageSubmitClickListener(LeaveMessageActivity activity) {
        super();
        this.activity = activity;
      }

 final LeaveMessageActivity activity;

 @Override
 public void onClick(View v) {
  // The same submitter object is reused on every tap, so each submit overwrites its fields rather
  // than building a new one.
  LeaveMessageInfo info = activity.submitter;
  info.setName(activity.nameEdit.getText().toString().trim());
  info.setIndustry(activity.industryEdit.getText().toString().trim());
  info.setPhone(activity.mobileEdit.getText().toString().trim());
  info.setEmail(activity.emailEdit.getText().toString().trim());
  info.setContent(activity.contentEdit.getText().toString().trim());
  activity.progressBar.setVisibility(View.VISIBLE);
  LeaveMessageActivity.submitFrom(activity, info);
 }

}
