/*
 * Back button of the leave-message screen: closes the activity and plays the left-push exit
 * animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;
import com.norlevik.m.hcsc.R;

public class LeaveMessageBackClickListener implements View.OnClickListener {
 public LeaveMessageBackClickListener(LeaveMessageActivity activity) {
        super();
        this.activity = activity;
      }

 final LeaveMessageActivity activity;

 @Override
 public void onClick(View v) {
  activity.finish();
  // Called right after finish so that these animations replace the default closing transition.
  activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
