package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

/**
 * Shows the server's answer, under "msg", whether the message was taken (0) or refused (-1).
 */
public class LeaveMessageHandler extends Handler {

  public LeaveMessageHandler(LeaveMessageActivity activity) {
     super();
     this.activity = activity;
   }

  final LeaveMessageActivity activity;

  @Override
  public void handleMessage(Message msg) {
   activity.progressBar.setVisibility(View.INVISIBLE);
   AppUtils.showToast(activity.context, msg.getData().getString("msg"));
  }
}
