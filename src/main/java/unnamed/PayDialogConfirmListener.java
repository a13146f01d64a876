/*
 * Dialog button handler that goes from the payment screen back to MainActivity with the
 * new_push_left slide pair; it does what PayCancelConfirmListener does but holds the fragment
 * directly.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.PayFragment;
import com.norlevik.m.hcsc.R;

public class PayDialogConfirmListener implements android.content.DialogInterface.OnClickListener {

 public PayDialogConfirmListener(PayFragment fragment) {
  super();
  this.fragment = fragment;
 }
 final PayFragment fragment;

 public void onClick(DialogInterface dialog, int which) {
  final Intent it = new Intent(fragment, MainActivity.class);
  fragment.startActivity(it);
  fragment.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
