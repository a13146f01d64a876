/*
 * A Runnable that starts the logistics query of its activity.
 */
package unnamed;

import com.norlevik.activity.ViewLogisticsActivity;

public class LogisticsQueryRunnable implements Runnable {
 public LogisticsQueryRunnable(ViewLogisticsActivity activity) {
  super();
  this.activity = activity;
 }

 final ViewLogisticsActivity activity;

 @Override
 public void run() {
  // Reads activity.orderId when run, not when built.
  ViewLogisticsActivity.queryLogisticsOf(activity, activity.orderId);
 }

}
