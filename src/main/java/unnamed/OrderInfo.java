package unnamed;

import com.norlevik.activity.OrderDetailActivity;

public class OrderInfo {
 String orderNo;
 String orderTime;
 String role;
 String totalPrice;
 String shopName;
 String buyerName;
 String phone;
 String region;
 String address;
 String note;
 String status;
 String remark;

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

 public String getShopName() {
  return shopName;
 }

 public void setShopName(String shopName) {
  this.shopName = shopName;
 }

 public String getBuyerName() {
  return buyerName;
 }

 public void setRemark(String remark) {
  this.remark = remark;
 }
 
 public String getPhone() {
  return phone;
 }

 public void setBuyerName(String buyerName) {
  this.buyerName = buyerName;
 }

 public String getAddress() {
  return address;
 }

 public void setStatus(String status) {
  this.status = status;
 }
 
 public String getRegion() {
  return region;
 }

 public void setPhone(String phone) {
  this.phone = phone;
 }

 public void setAddress(String address) {
  this.address = address;
 }
 
 public void setNote(String note) {
  this.note = note;
 }
 
 public void setRegion(String region) {
  this.region = region;
 }
}
