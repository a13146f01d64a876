/*
 * Runs add-to-cart for one home product row. A click with a logged-in user shows the progress bar
 * and posts a request for the product's id. handleResponse stores the shop and product ids from
 * the answer and signals HomeAddToCartHandler, which calls addToCart on success. addToCart edits
 * AppUtils.cartGroups, the same list AddToCartListener writes. It matches entries through getId
 * and updates them through getQuantity and setSelected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class HomeAddToCartListener implements View.OnClickListener, ResultCallback {

	final HomeProductListAdapter adapter;

	Handler handler;

	int position;

	ProgressBar progressBar;

	/**
	 * The row's CartItem, taken from adapter.products at construction; this object itself is added
	 * to the cart when no entry matches.
	 */
	CartItem product;

	/**
	 * Set from id, sid and shop_name only when errorid is 0; addToCart matches on these.
	 */
	int productId;

	int shopId;

	String shopName;

	public HomeAddToCartListener(HomeProductListAdapter adapter, int position,
			ProgressBar progressBar) {
		this.adapter = adapter;
		handler = new HomeAddToCartHandler(this);
		this.position = position;
		this.progressBar = progressBar;
		this.product = (CartItem) adapter.products.get(position);
	}

	/**
	 * Passes this listener as the callback, so the answer returns through onResult or onError.
	 */
	private void requestAddToCart(int product_id) {
		ApiRequest request = ApiRequest.itemDetails(product_id);
		new ApiTask(request, this);
	}

	/**
	 * On errorid 0, stores id, sid and shop_name before signalling so that addToCart sees them. A
	 * missing field throws, and the failure goes to onError.
	 */
	private void handleResponse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			int errorid = obj.getInt("errorid");
			String msg = AppUtils.getJsonString(obj, "msg");

			Message message = new Message();
			message.obj = msg;
			if (errorid == 0) {
				productId = obj.getInt("id");
				shopId = obj.getInt("sid");
				shopName = obj.getString("shop_name");
				message.what = 0;
				handler.sendMessage(message);
			} else {
				message.what = -1;
				handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}
	}

	/**
	 * Adds price to the item for productId in the group for shopId. Example: price "1" on an item
	 * whose quantity is "2" stores "3.0". Another example: with groups for shops 3 and 5 and
	 * shopId 5, shop 3 sets shopState to 0, then shop 5 sets it to 1 and ends the loop.
	 */
	final void addToCart(String price) {
		// -1: not searched (empty cart / empty product list), 0: searched but
		// not found, 1: found
		int shopState = -1;
		int productState = -1;
		int size = AppUtils.cartGroups.size();
		ArrayList list = null;
		for (int i = 0; i < size; i++) {
			ShopCartGroup shopGroup = (ShopCartGroup) AppUtils.cartGroups.get(i);
			if (shopGroup.getShopId() == shopId) {
				shopState = 1;
				shopGroup.setSelected(1);
				list = shopGroup.getProducts();
				int size1 = list.size();
				for (int j = 0; j < size1; j++) {
					CartItem item = (CartItem) list.get(j);
					if (item.getId() == productId) {
						productState = 1;
						// A null quantity is replaced by price. Otherwise both are parsed as
						// doubles, so non-numeric text throws NumberFormatException.
						if(item.getQuantity()!=null){
						double p1 = Double.parseDouble(price);
						double p2 = Double.parseDouble(item.getQuantity());
						double totalPrice = p1 + p2;
						item.setSelected(0);
						item.setQuantity(String.valueOf(totalPrice));
						}else{
							item.setSelected(0);
							item.setQuantity(price);
						}
						break;
					}
					// Reached only after a mismatch, so 0 means at least one item was checked
					// without a match.
					productState = 0;
				}
				break;
			}
			// Reached only after a group with another shop id, so 0 means groups existed but none
			// matched so far.
			shopState = 0;
		}
		// shopState stays -1 only when cartGroups was empty. The new group also gets setDiscount
		// with currentUser.getUserId().
		if (shopState == -1) {
			ArrayList<CartItem> products = new ArrayList<CartItem>();
			product.setQuantity(price);
			product.setSelected(0);
			products.add(product);
			ShopCartGroup group = new ShopCartGroup(shopId, shopName, products);
			group.setSelected(1);
			group.setDiscount(AppUtils.currentUser.getUserId());
			AppUtils.cartGroups.add(group);
		} else if (shopState == 0 && productState == -1) {
			// Groups exist but none has this shop id, so a new selected group holding only this
			// product is added, with no setDiscount call.
			ArrayList<CartItem> products = new ArrayList<CartItem>();
			product.setQuantity(price);
			product.setSelected(0);
			products.add(product);
			ShopCartGroup group = new ShopCartGroup(shopId, shopName, products);
			group.setSelected(1);
			AppUtils.cartGroups.add(group);
		} else if (shopState == 1 && productState == 0) {
			// The shop's group was found and its items were checked without a match, so the row's
			// product is appended to that group.
			product.setQuantity(price);
			product.setSelected(0);
			list.add(product);
		}
	}

	@Override
	public void onResult(int apiCode, String json) {
		// Only code 27 is parsed; any other code is ignored.
		switch (apiCode) {
		case 27:
			handleResponse(json);
			break;
		}
	}

	@Override
	public void onError(String json) {
		// Sends what -1 with the error text in obj; the handler shows it in the failure toast.
		handler.obtainMessage(-1, json).sendToTarget();
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.currentUser == null) {
			AppUtils.showToast(adapter.context, "您当前尚未登录，不能加入购物车！");
		} else {
			int size = adapter.products.size();
			// Posts at most once, and only when position is a valid index into adapter.products.
			for (int i = 0; i < size; i++) {
				if (position == i) {
					progressBar.setVisibility(View.VISIBLE);
					Handler handler = new Handler();
					// The request is made from a Runnable posted to a Handler on the current
					// thread, so it runs after this click callback returns.
					handler.post(new Runnable() {
						@Override
						public void run() {
							requestAddToCart(product.getId());
						}
					});
				}
			}
		}

	}

}
