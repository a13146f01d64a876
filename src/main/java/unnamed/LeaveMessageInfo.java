/*
 * Holds one left message as plain strings (industry, content, name, phone and email), filled
 * through setters and read back through getters, together with the activity it was made for.
 */
package unnamed;

import com.norlevik.activity.LeaveMessageActivity;

public class LeaveMessageInfo {

 public LeaveMessageInfo(LeaveMessageActivity activity) {
        super();
        this.activity = activity;
      }

 final LeaveMessageActivity activity;

 public String getIndustry() {
  return industry;
 }
 public void setIndustry(String industry) {
  this.industry = industry;
 }
 public String getContent() {
  return content;
 }
 public void setContent(String content) {
  this.content = content;
 }
 public String getName() {
  return name;
 }
 public void setName(String name) {
  this.name = name;
 }
 public String getPhone() {
  return phone;
 }
 public void setPhone(String phone) {
  this.phone = phone;
 }
 public String getEmail() {
  return email;
 }
 public void setEmail(String email) {
  this.email = email;
 }
 /**
  * Each field is null until its setter runs.
  */
 String industry;
 String content;
 String name;
 String phone;
 String email;

}
