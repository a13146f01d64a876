package unnamed;

import java.io.Serializable;

/**
 * It has no serialVersionUID, so Java computes one from the class shape. Adding or changing fields
 * stops older serialized data from reading back.
 */
public class ApiResponse implements Serializable  {

  int code, total;
  String message, title, description, subtitle, imageUrl;
  String[] imageUrls;
  public int getTotal() {
    return total;
  }
  public void setMessage(String message) {
    this.message = message;
  }
  /**
   * The array is stored as passed, so later changes by the caller show through.
   */
  public void setImageUrls(String[] imageUrls) {
    this.imageUrls = imageUrls;
  }
  public void setCode(int code) {
    this.code = code;
  }
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }
  public void setTotal(int total) {
    this.total = total;
  }
  public String getSubtitle() {
    return subtitle;
  }
  public void setDescription(String description) {
    this.description = description;
  }
  public String getImageUrl() {
    return imageUrl;
  }
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }
  public String[] getImageUrls() {
    return imageUrls;
  }
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }
  /** The shop's id, stored with setCode by the product page. */
  public int getShopId() {
    return code;
  }
  /** The shop's name, stored with setTitle by the product page. */
  public String getShopName() {
    return title;
  }
  /** The shop's address, stored with setSubtitle by the product page. */
  public String getMainAddress() {
    return subtitle;
  }
  
}
