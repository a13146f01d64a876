/*
 * When the cancel dialog is confirmed, it starts MainActivity from the payment screen with the
 * new_push_left animation pair, reaching that screen through the owning click listener's fragment
 * field.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.norlevik.activity.MainActivity;
import com.norlevik.m.hcsc.R;

class PayCancelConfirmListener implements DialogInterface.OnClickListener {

 PayCancelConfirmListener(PayCancelClickListener owner) {
        super();
        this.owner = owner;
      }

 final PayCancelClickListener owner;

 public void onClick(DialogInterface dialog, int which) {
  final Intent it = new Intent(owner.fragment, MainActivity.class);
  owner.fragment.startActivity(it);
  owner.fragment.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
 }

}
