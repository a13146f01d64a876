/*
 * Back button of the logistics screen: closes the activity and plays the left-push exit animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ViewLogisticsActivity;
import com.norlevik.m.hcsc.R;

public class LogisticsBackClickListener implements View.OnClickListener {
 public LogisticsBackClickListener(ViewLogisticsActivity activity) {
        super();
        this.activity = activity;
      }

 final ViewLogisticsActivity activity;

 @Override
 public void onClick(View v) {
  activity.finish();
  // Must follow finish to replace the default closing transition.
  activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
