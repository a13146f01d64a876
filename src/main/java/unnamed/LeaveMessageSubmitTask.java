/*
 * Runnable that builds a leave-message API request from a LeaveMessageInfo and hands it, with the
 * activity, to ApiTask.
 */
package unnamed;

import com.norlevik.activity.LeaveMessageActivity;

public class LeaveMessageSubmitTask implements Runnable {
 public LeaveMessageSubmitTask(LeaveMessageActivity activity,LeaveMessageInfo info) {
  super();
  this.activity = activity;
  this.info = info;
 }

 final LeaveMessageActivity activity;
 private final LeaveMessageInfo info;

 @Override
 public void run() {
  ApiRequest request  = ApiRequest.leaveMessage(info);
  new ApiTask(request, activity);
 }

}
