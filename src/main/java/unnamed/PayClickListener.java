/*
 * Starts payment for the fragment's order: item names are joined into the title with no separator,
 * and the offer sums price times count over all items, each parsed from a string.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.PayFragment;

public class PayClickListener implements View.OnClickListener {
 public PayClickListener(PayFragment fragment) {
  super();
  this.fragment = fragment;
 }
 final PayFragment fragment;

 @Override
 public void onClick(View v) {
  String title = "";
  String content = "商品描述";
  double offer = 0;
  final int catSize = fragment.order.getItems().size();
  for(int i=0;i<catSize;i++){
   title +=((CartItem) fragment.order.getItems().get(i)).getName();
   final String price = ((CartItem) fragment.order.getItems().get(i)).getPrice();
   final String count = ((CartItem) fragment.order.getItems().get(i)).getCount();
   // Double.parseDouble throws on a blank or non-numeric price or count, and that exception leaves
   // this click handler.
   offer = AppUtils.add(offer,AppUtils.multiply(Double.parseDouble(price),Double.parseDouble(count)));
  }

  PayFragment.pay(fragment,title,content,String.valueOf(offer));
 }

}
