/*
 * Order data for the detail screen, held as strings: setters store each field, and
 * OrderDetailHandler reads them back through the getters to fill the text views.
 */
package unnamed;

import com.norlevik.activity.OrderDetailActivity;

public class OrderInfo {
 /**
  * Values stay strings end to end, so totalPrice and orderTime are shown exactly as they were set,
  * with no formatting.
  */
 String orderNo;
 String orderTime;
 /**
  * OrderDetailHandler reads role "1" as seller information and any other value as buyer
  * information.
  */
 String role;
 String totalPrice;
 /**
  * statusName is shown as-is as the order status text.
  */
 String statusName;
 String buyerName;
 String phone;
 String address;
 /**
  * consignee is added straight after address in the combined address line.
  */
 String consignee;
 String addressMobile;
 String shopName;
 String count;

 public OrderInfo(OrderDetailActivity activity) {
  super();
  this.activity = activity;
 }

 final OrderDetailActivity activity;

 public String getOrderNo() {
  return orderNo;
 }

 public void setOrderNo(String orderNo) {
  this.orderNo = orderNo;
 }

 public String getOrderTime() {
  return orderTime;
 }

 public void setOrderTime(String orderTime) {
  this.orderTime = orderTime;
 }
 
 public String getRole() {
  return role;
 }

 public void setRole(String role) {
  this.role = role;
 }
 
 public String getTotalPrice() {
  return totalPrice;
 }

 public void setTotalPrice(String totalPrice) {
  this.totalPrice = totalPrice;
 }

 public String getStatusName() {
  return statusName;
 }

 public void setStatusName(String statusName) {
  this.statusName = statusName;
 }

 public String getBuyerName() {
  return buyerName;
 }

 public void setCount(String count) {
  this.count = count;
 }
 
 public String getPhone() {
  return phone;
 }

 public void setBuyerName(String buyerName) {
  this.buyerName = buyerName;
 }

 public String getConsignee() {
  return consignee;
 }

 public void setShopName(String shopName) {
  this.shopName = shopName;
 }
 
 public String getAddress() {
  return address;
 }

 public void setPhone(String phone) {
  this.phone = phone;
 }

 public void setConsignee(String consignee) {
  this.consignee = consignee;
 }
 
 public void setAddressMobile(String addressMobile) {
  this.addressMobile = addressMobile;
 }
 
 public void setAddress(String address) {
  this.address = address;
 }
}
