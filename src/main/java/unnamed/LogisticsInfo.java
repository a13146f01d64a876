/*
 * Holds one order's tracking data in package-visible fields; the order id and number have setters
 * only, while the courier code and name are both set and read back.
 */
package unnamed;

import com.norlevik.activity.ViewLogisticsActivity;

/**
 * The tracking result of one order, as the wuliu request returns it.
 */
public class LogisticsInfo {
 String orderId;
 String num;
 String emsCode;
 String emsName;

 public LogisticsInfo(ViewLogisticsActivity activity) {
  super();
  this.activity = activity;
 }

 /**
  * Fixed at construction, so each instance stays bound to one ViewLogisticsActivity.
  */
 final ViewLogisticsActivity activity;

 public void setOrderId(String orderId) {
  this.orderId = orderId;
 }

 public void setNum(String num) {
  this.num = num;
 }

 public String getEmsCode() {
  return emsCode;
 }

 public void setEmsCode(String emsCode) {
  this.emsCode = emsCode;
 }

 public String getEmsName() {
  return emsName;
 }

 public void setEmsName(String emsName) {
  this.emsName = emsName;
 }
}
