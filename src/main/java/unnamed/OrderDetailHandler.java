/*
 * Fills the order detail screen once the order has loaded, whatever the message code: it swaps the
 * main layout into the header area, binds the goods list, and writes the fields of
 * activity.orderInfo into their text views.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.OrderDetailActivity;

public class OrderDetailHandler extends Handler {
 public OrderDetailHandler(OrderDetailActivity activity) {
     super();
     this.activity = activity;
   }
 final OrderDetailActivity activity;

 @Override
 public void handleMessage(Message msg)
 {
  super.handleMessage(msg);
  activity.headLine.removeAllViews();
  activity.headLine.addView(activity.mainLayout);
  final OrderProductAdapter adapter = new OrderProductAdapter(activity.context, activity.goodsList);
  activity.listView.setAdapter(adapter);
  AppUtils.setupListView(activity.listView);

  activity.orderSnView.setText("订单号："+activity.orderInfo.getOrderNo());
  activity.postTimeView.setText("下单时间："+activity.orderInfo.getOrderTime());
  activity.totalMoneyView.setText("总价："+activity.orderInfo.getTotalPrice());

  // The role must be non-null because equals is called on it; "1" labels the party block as seller
  // information, and any other value labels it as buyer information.
  final String role = activity.orderInfo.getRole();
  if(role.equals("1")){
   activity.styleView.setText("卖家信息");
  }
  else{
   activity.styleView.setText("买家信息");
  }

  activity.orderStatusView.setText(activity.orderInfo.getStatusName());
  activity.userNameView.setText("买家："+activity.orderInfo.getBuyerName());
  activity.mobileView.setText("电话："+activity.orderInfo.getPhone());
  // The address line joins buyer name, phone and address with commas, then adds the consignee
  // straight after the address with no separator.
  activity.addressView.setText(activity.orderInfo.getBuyerName()+
    ","+activity.orderInfo.getPhone()+","+activity.orderInfo.getAddress()+activity.orderInfo.getConsignee());
 }
}
