/*
 * Opens the logistics screen for the order on the detail screen, passing activity.orderId under
 * the "order_id" extra and sliding in with push_left.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.OrderDetailActivity;
import com.norlevik.activity.ViewLogisticsActivity;
import com.norlevik.m.hcsc.R;

public class ViewLogisticsClickListener implements View.OnClickListener {

 public ViewLogisticsClickListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
      }

 final OrderDetailActivity activity;

 @Override
 public void onClick(View v) {
  final Intent it = new Intent(activity.context, ViewLogisticsActivity.class);
  // The receiving screen must read the same "order_id" key with the same type as orderId.
  it.putExtra("order_id", activity.orderId);
  activity.startActivity(it);
  activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
 }

}
