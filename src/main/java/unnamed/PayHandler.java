/*
 * Handles the payment result string carried in msg.obj. On code 1 it dismisses the progress
 * display and parses the string with PayResultParser. Result 1 shows a sign-check failure alert,
 * result 2 posts a PayStatusRunnable to mark the order paid, and a parsing exception shows the raw
 * string in an alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.PayFragment;
import com.norlevik.m.hcsc.R;

public class PayHandler extends Handler {
 public PayHandler(PayFragment fragment) {
  super();
  this.fragment = fragment;
 }
 final PayFragment fragment;

 @Override
 public void handleMessage(android.os.Message msg) {
  try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1: {
				fragment.dismissProgress();
				try {
					String memo = "memo=";
					// If ";result=" is absent, indexOf gives -1 and substring throws, which lands
					// in the inner catch that shows the raw string.
					int m1 = strRet.indexOf(memo);
					strRet.substring(m1+memo.length(),strRet.indexOf(";result="));

                        PayResultParser parser = new PayResultParser(strRet);
                        int success = parser.getResultCode();
                        if(success == 1){
                    DialogUtils.showAlert(fragment,
                            "提示",
                            fragment
                                    .getResources()
                                    .getString(
                                            R.string.check_sign_failed),
                            android.R.drawable.ic_dialog_alert);
                        } else if(success == 2){
						//只有支付成功才需要通知设置已支付
						final Handler myHandler = new Handler();
						// Posted to a new Handler on this thread, so the paid-status request runs
						// after handleMessage returns.
						myHandler.post(new PayStatusRunnable(this));

					}
				} catch (Exception e) {
					e.printStackTrace();
					 DialogUtils.showAlert(fragment,"提示",strRet,
					 R.drawable.infoicon);
				}
			}
			}
   super.handleMessage(msg);
  }
  catch (Exception e) {
   e.printStackTrace();
  }
 }
}
