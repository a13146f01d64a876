/*
 * Asks before giving up a payment: the dialog built on the fragment's context offers
 * R.string.Ensure, which runs PayCancelConfirmListener, and a cancel button that only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norlevik.activity.PayFragment;
import com.norlevik.m.hcsc.R;

public class PayCancelClickListener implements View.OnClickListener {
 public PayCancelClickListener(PayFragment fragment) {
  super();
  this.fragment = fragment;
 }
 final PayFragment fragment;

 @Override
 public void onClick(View v) {
  final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
  builder.setTitle("温馨提示");
  builder.setMessage("确定放弃支付吗？");
  builder.setPositiveButton(R.string.Ensure, new PayCancelConfirmListener(this));
  builder.setNegativeButton("取消", null);
  builder.show();
 }

}
