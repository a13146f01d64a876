/*
 * Applies logistics replies on the thread that created it, reading courier data from the
 * activity's logisticsInfo rather than from the message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ViewLogisticsActivity;

/**
 * what 0: shows the courier's name and code; -1: toasts the server's message.
 */
public class LogisticsHandler extends Handler {
 public LogisticsHandler(ViewLogisticsActivity activity) {
     super();
     this.activity = activity;
   }
 final ViewLogisticsActivity activity;

 @Override
 public void handleMessage(Message msg)
 {
  super.handleMessage(msg);
  if (msg.what == 0) {
   // logisticsInfo must be filled before a what-0 message is sent, since only the message code is
   // read here.
   activity.emsNameView.setText(activity.logisticsInfo.getEmsName());
   activity.emsCodeView.setText(activity.logisticsInfo.getEmsCode());
  }
  else if (msg.what == -1) {
   // The text is read from the message's Bundle under "msg"; any what other than 0 or -1 does
   // nothing.
   AppUtils.showToast(activity, msg.getData().getString("msg"));
  }
 }
}
