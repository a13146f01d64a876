/*
 * Runnable that asks OrderDetailActivity.requestOrder to load the order whose id is held in the
 * activity's orderId.
 */
package unnamed;

import com.norlevik.activity.OrderDetailActivity;

public class OrderDetailLoadTask implements Runnable {
 public OrderDetailLoadTask(OrderDetailActivity activity) {
  super();
  this.activity = activity;
 }

 final OrderDetailActivity activity;

 @Override
 public void run() {
  OrderDetailActivity.requestOrder(activity, activity.orderId);
 }

}
