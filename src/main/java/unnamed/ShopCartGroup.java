/*
 * One shop's section of the shopping cart: the shop's id and name, its list of CartItem products
 * and a few int flags. It is Serializable so it can travel in an Intent, and toBytes writes a
 * binary form of part of its state.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ShopCartGroup implements Serializable {

  /**
   * In the cart list, a status of 0 hides the shop-delete button; getType returns selected.
   */
  int    status, shopId, discount, selected;
  ArrayList products;
  String shopName;

  public ShopCartGroup(int shopId, String shopName, ArrayList products){
    this.shopId = shopId;
    this.shopName = shopName;
    this.products = products;
  }
  
  public int getSelected() {
    return selected;
  }
  public void setSelected(int selected) {
    this.selected = selected;
  }
  public int getShopId() {
    return shopId;
  }
  
  public void setStatus(int status) {
    this.status = status;
  }
  public int getStatus() {
    return status;
  }
  public void setDiscount(int discount) {
    this.discount = discount;
  }
  /** The user id goes in the discount slot, as every cart path does. */
  public void setUserId(int userId) {
    this.discount = userId;
  }
  /** 1 for a group that stands in the cart (every cart add sets it), 0 for a buy-now group. */
  public int getType() {
    return selected;
  }
  /**
   * getProducts and getItems return the same list, so a change made through either one shows
   * through both.
   */
  public ArrayList getProducts() {
    return products;
  }
  public ArrayList getItems() {
    return products;
  }
  public String getShopName() {
    return shopName;
  }
  
  /**
   * Field order is discount, shopId, shopName, the product count, then for each product its id,
   * image url, name, quantity and price; a reader must follow exactly this order. status and
   * selected are not written.
   */
  public byte[] toBytes(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos= new DataOutputStream(baos);
    try {
      dos.writeInt(discount);
      dos.writeInt(shopId);
      dos.writeUTF(shopName);
      int count = products.size();
      dos.writeInt(count);
      for(int i=0; i<count; i++){
        dos.writeInt(((CartItem)products.get(i)).getProductId());
        dos.writeUTF(((CartItem)products.get(i)).getImageUrl());
        dos.writeUTF(((CartItem)products.get(i)).getName());
        dos.writeUTF(((CartItem)products.get(i)).getQuantity());
        dos.writeUTF(((CartItem)products.get(i)).getPrice());
      }
      return baos.toByteArray();
    } catch (Exception e) {}
    return null;
  }
  
  
  
}
