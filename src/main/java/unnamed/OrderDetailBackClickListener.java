/*
 * Back button handler for the order detail screen: it finishes the activity with the new_push_left
 * slide pair and does not touch the selected tab.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.OrderDetailActivity;
import com.norlevik.m.hcsc.R;

public class OrderDetailBackClickListener implements View.OnClickListener {
 public OrderDetailBackClickListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
      }

 final OrderDetailActivity activity;

 @Override
 public void onClick(View v) {
  activity.finish();
  activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
