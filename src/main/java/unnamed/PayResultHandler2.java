/*
 * Reacts to a payment result message: code 0 shows a success toast and opens the shopping cart
 * screen with the push_left animation, and any other code shows msg.obj as text in a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.PayFragment;
import com.norlevik.activity.ShoppingCartActivity;
import com.norlevik.m.hcsc.R;

public class PayResultHandler2 extends Handler {
 public PayResultHandler2(PayFragment fragment) {
  super();
  this.fragment = fragment;
 }
 final PayFragment fragment;

 @Override
 public void handleMessage(Message msg)
 {
  // String.valueOf turns a null obj into "null", so a failure with no text shows that word.
  final String result = String.valueOf(msg.obj);
  if(msg.what==0){
   AppUtils.showToast(fragment.context, "支付成功！");
   final Intent it = new Intent(fragment.context, ShoppingCartActivity.class);
   fragment.startActivity(it);
   fragment.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
  else{
   AppUtils.showToast(fragment.context, result);
  }
 }
}
