/*
 * Runs one product row's add-to-cart. A click with a logged-in user shows the row's progress bar
 * and posts an AddToCartRunnable. The answer reaches onResult, and parseAddResult stores the
 * product id, shop id and shop name before signalling AddToCartHandler, which calls updateCart on
 * success. Because the ids are written before the message is sent, updateCart works on the values
 * of that answer. The cart is AppUtils.cartGroups, a list that HomeAddToCartListener edits too.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one row's cart button. It requests the product's details and, on success, merges the
 * product into AppUtils.cartGroups.
 */
class AddToCartListener implements View.OnClickListener, ResultCallback {
	
	final ProductListAdapter adapter;

	/**
	 * Row index into adapter.items, fixed at construction; the product snapshot below is read from
	 * it.
	 */
	int position;
	ProgressBar progressBar;
	
	Handler handler;
	
	/**
	 * Set from the answer's id, sid and shop_name only when errorid is 0; updateCart matches cart
	 * entries on these.
	 */
	int productId;
	int shopId;
	String shopName;
	
	/**
	 * The row's CartItem taken at construction. When the cart has no matching entry, this same
	 * object is added, with its amount and checked flag overwritten.
	 */
	CartItem product;
	
	public AddToCartListener(ProductListAdapter adapter, int position, ProgressBar progressBar){
		this.adapter = adapter;
		this.handler = new AddToCartHandler(this);
		this.position = position;
		this.progressBar = progressBar;
		this.product = (CartItem)adapter.items.get(this.position);
	}
	
	/**
	 * Hands this listener to ApiTask as the callback, so the answer comes back through onResult or
	 * onError.
	 */
	void requestAddToCart(final int productId){
		new ApiTask(ApiRequest.itemDetails(productId), this);
	}
	
	private void parseAddResult(final String result){
		try {
			JSONObject rootJSON = new JSONObject(result);
			int error_id = rootJSON.getInt("errorid");
			String msg = AppUtils.getJsonString(rootJSON, "msg");
			Message m = new Message();
			m.obj = msg;
			// An errorid of 0 means success, and only then are id, sid and shop_name read. If one
			// is missing, the JSONException goes to onError, which hides the progress bar.
			if(error_id == 0){
				this.productId = rootJSON.getInt("id");
				this.shopId = rootJSON.getInt("sid");
				this.shopName = rootJSON.getString("shop_name");
				m.what = 0;
				handler.sendMessage(m);
			}else{
				m.what = -1;
				handler.sendMessage(m);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onError("请求失败！");
		}
	}
	
	/**
	 * Adds amount to the cart entry for the stored shop and product ids. Example: amount "1" on an
	 * entry whose amount is "2" stores "3.0", because the sum is a double turned into a string. A
	 * matching shop group is marked selected, and the search ends at the first group with that
	 * shop id.
	 */
	final void updateCart(final String amount){
		
		boolean isShopExists = false;
		boolean isProductExists = false;
		ArrayList products = null;
		
		int len1 = AppUtils.cartGroups.size();
		for(int i=0; i<len1; i++){
			
			ShopCartGroup shopCartGroup = (ShopCartGroup) AppUtils.cartGroups.get(i);
			if(shopCartGroup.getShopId() != shopId){
				continue;
			}
			
			isShopExists = true;
			shopCartGroup.setSelected(1);
			
			products = shopCartGroup.getProducts();
			int len2 = products.size();
			for(int j=0; j<len2; j++){
				if(((CartItem)products.get(j)).getProductId() != productId){
					continue;
				}
				// A null amount is simply replaced by amount. Otherwise both values are parsed as
				// doubles, so non-numeric text throws NumberFormatException.
				if(((CartItem)products.get(j)).getAmount() != null){
					double total = Double.parseDouble(amount)
					  +Double.parseDouble(((CartItem)products.get(j)).getAmount());
					((CartItem)products.get(j)).setChecked(0);
					((CartItem)products.get(j)).setAmount(String.valueOf(total));
					isProductExists = true;
					break;
				}
				((CartItem)products.get(j)).setChecked(0);
				((CartItem)products.get(j)).setAmount(amount);
				isProductExists = true;
				break;				
			}
			
			// Ends the search after the first group with this shop id, whether or not the product
			// was found in it.
			break;
		}
		
		// No group exists for this shop, so a new selected group is made that holds only this
		// row's product.
		if(!isShopExists){
			ArrayList products1 = new ArrayList();
			product.setAmount(amount);
			product.setChecked(0);
			products1.add(product);
			ShopCartGroup group = new ShopCartGroup(shopId, shopName, products1);
			group.setSelected(1);
			//the discount is only taken over when the cart had no groups yet
			if(len1 == 0){
				group.setDiscount(AppUtils.currentUser.getDiscount());
			}
			AppUtils.cartGroups.add(group);
		}else if(isShopExists && !isProductExists && products.size() > 0){
			// The shop's group exists without this product and already holds other products, so
			// the row's product is appended to it.
			product.setAmount(amount);
			product.setChecked(0);
			products.add(product);
		}

	}
	
	@Override
	public void onResult(int type, String result) {
		// Only results of type 27 are parsed; results of any other type are dropped.
		if(type == 27) parseAddResult(result);
	}
	
	@Override
	public void onError(String error) {
		// Sends what -1 with the error text as obj. AddToCartHandler then hides the progress bar
		// and shows the text in its failure toast.
		handler.obtainMessage(-1, error).sendToTarget();
	}
	
	@Override
	public void onClick(View v) {
		
		// Without a logged-in user, only a toast is shown and no request is made.
		if(AppUtils.currentUser == null){
			AppUtils.showToast(adapter.context, "您当前尚未登录，不能加入购物车！");
			return;
		}
		
		int len = adapter.items.size();
		
		// Posts at most once, and only when position is still a valid index into adapter.items.
		for(int i=0; i<len; i++){
			if(this.position == i){
				progressBar.setVisibility(View.VISIBLE);
				(new Handler()).post(new AddToCartRunnable(this));
			}
		}
	}

}
