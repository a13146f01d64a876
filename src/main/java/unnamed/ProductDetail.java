/*
 * Plain data holder for one product: catalog fields such as titles, prices and stock, plus the
 * quantity, spec and prices of a purchase. It only stores and returns what callers set; no method
 * here checks or derives any value.
 */
package unnamed;

public class ProductDetail {
  
  /**
   * Unset numeric fields stay 0 and unset strings stay null.
   */
  int productId, stock;
  String type, category;
  /**
   * price and marketPrice are kept as text, unlike unitPrice and totalPrice, so any arithmetic on
   * them needs a parse first.
   */
  String title, subtitle, brand, origin, unit, detail, imageUrl, thumbnail, price, marketPrice, code;
  
  /**
   * 购买数量和购买品类
   */
  int quantity;
  String spec;
  /**
   * These two have setters only, and totalPrice is not computed from unitPrice and quantity here;
   * it holds whatever was last passed to setTotalPrice.
   */
  double unitPrice, totalPrice;
  
  public String getSpec() {
    return spec;
  }
  /**
   * No range check: a zero or negative price is stored as given.
   */
  public void setUnitPrice(double unitPrice) {
    this.unitPrice = unitPrice;
  }
  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }
  public void setSpec(String spec) {
    this.spec = spec;
  }
  public int getQuantity() {
    return quantity;
  }
  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }
  /**
   * These are declared among the methods but are ordinary instance fields like the rest; they are
   * set and read through the accessors below and default to 0.
   */
  int sales, score, rank;
  public void setProductId(int productId) {
    this.productId = productId;
  }
  public void setType(String type) {
    this.type = type;
  }
  public String getType() {
    return type;
  }
  public void setStock(int stock) {
    this.stock = stock;
  }
  public void setCategory(String category) {
    this.category = category;
  }
  public String getCategory() {
    return category;
  }
  public void setSales(int sales) {
    this.sales = sales;
  }
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }
  public String getSubtitle() {
    return subtitle;
  }
  public void setScore(int score) {
    this.score = score;
  }
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }
  public String getImageUrl() {
    return imageUrl;
  }
  public void setRank(int rank) {
    this.rank = rank;
  }
  public void setDetail(String detail) {
    this.detail = detail;
  }
  public String getDetail() {
    return detail;
  }
  public void setBrand(String brand) {
    this.brand = brand;
  }
  public String getBrand() {
    return brand;
  }
  public void setPrice(String price) {
    this.price = price;
  }
  public String getPrice() {
    return price;
  }
  public void setMarketPrice(String marketPrice) {
    this.marketPrice = marketPrice;
  }
  public String getMarketPrice() {
    return marketPrice;
  }
  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }
  public String getThumbnail() {
    return thumbnail;
  }
  public void setCode(String code) {
    this.code = code;
  }
  public int getProductId() {
    return productId;
  }
  public void setTitle(String title) {
    this.title = title;
  }
  public String getCode() {
    return code;
  }
  public void setOrigin(String origin) {
    this.origin = origin;
  }
  public int getStock() {
    return stock;
  }
  public void setUnit(String unit) {
    this.unit = unit;
  }
  public int getSales() {
    return sales;
  }
  public int getScore() {
    return score;
  }
  public int getRank() {
    return rank;
  }
  public String getTitle() {
    return title;
  }
  public String getOrigin() {
    return origin;
  }
  public String getUnit() {
    return unit;
  }
  
}
