package unnamed;

import java.util.ArrayList;

/**
 * One order of the order list: its id, the shop (id and the name shown), the status as text
 * holding a number, the total, the number of units and its lines (CartItem).
 */
public class OrderItem {
	int orderId;
	int shopId;
	String shopName;
	String statusText;
	String price;
	int number;
	ArrayList products;

	public OrderItem(int orderId, String shopName, String statusText, String price, int number,
			ArrayList products) {
		this.orderId = orderId;
		this.shopName = shopName;
		this.statusText = statusText;
		this.price = price;
		this.number = number;
		this.products = products;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	/** The order status, e.g. "0" for unpaid. */
	public String getStatusText() {
		return statusText;
	}

	public ArrayList getProducts() {
		return products;
	}

	public ArrayList getCartItems() {
		return products;
	}
}
