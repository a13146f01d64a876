package unnamed;

import java.io.Serializable;

/**
 * A product as listed, put in the cart or ordered. Travels as a Serializable extra. The callers
 * name some fields in several ways; each group of accessors below shares one field.
 */
public class CartItem implements Serializable {

	int id;
	String name = "";
	String imageUrl = "";
	String price = "0";
	/** Quantity as text holding a number, e.g. "2" or "3.0". */
	String quantity = "1";
	String spec = "";
	int salesCount;
	/** 0 hides the item's delete button in the cart; any other value shows it. */
	int selected;

	public CartItem(int id, String name, String imageUrl, String price) {
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
		this.price = price;
	}

	public CartItem(int id, String name, String imageUrl, String price, int salesCount) {
		this(id, name, imageUrl, price);
		this.salesCount = salesCount;
	}

	public CartItem(String name, String imageUrl, String price, String spec, String quantity) {
		this.name = name;
		this.imageUrl = imageUrl;
		this.price = price;
		this.spec = spec;
		this.quantity = quantity;
	}

	public int getId() {
		return id;
	}

	public int getProductId() {
		return id;
	}

	public int getPid() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLogo() {
		return imageUrl;
	}

	public String getLogoUrl() {
		return imageUrl;
	}

	public String getIconUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getNumber() {
		return quantity;
	}

	public void setNumber(String number) {
		this.quantity = number;
	}

	public String getAmount() {
		return quantity;
	}

	public void setAmount(String amount) {
		this.quantity = amount;
	}

	public String getCount() {
		return quantity;
	}

	public int getSalesCount() {
		return salesCount;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public void setChecked(int checked) {
		this.selected = checked;
	}

	public int getDeletable() {
		return selected;
	}
}
