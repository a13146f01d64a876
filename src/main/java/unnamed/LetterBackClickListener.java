/*
 * Back button handler for the letter list: it sets tab 4 as the one to select, then closes the
 * screen with the reverse slide animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.LetterActivity;
import com.norlevik.m.hcsc.R;

public class LetterBackClickListener implements View.OnClickListener {

 public LetterBackClickListener(LetterActivity activity) {
        super();
        this.activity = activity;
      }

 final LetterActivity activity;

 @Override
 public void onClick(View v) {
  AppUtils.selectedTab = 4;
  activity.finish();
  activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
