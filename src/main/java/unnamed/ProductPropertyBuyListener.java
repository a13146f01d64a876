/*
 * Handles the buy-now click on the product property screen. For a logged-in user it sets
 * activity.product to quantity "1", wraps it in a one-item shop cart group and opens the shopping
 * address screen with that group as the "order" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductPropertyActivity;
import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class ProductPropertyBuyListener implements OnClickListener {
	final ProductPropertyActivity activity;
	
	public ProductPropertyBuyListener(ProductPropertyActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		if(AppUtils.currentUser == null){
			AppUtils.showToast(activity.context, "您当前尚未登录，不能购买！");
		}else{
			ArrayList<CartItem> purchaseItems = new ArrayList<CartItem>();
			// The fixed quantity and the selection flag are written onto activity.product itself.
			activity.product.setQuantity("1");
			activity.product.setSelected(0);
			purchaseItems.add(activity.product);
			// The shop id and name come from activity.data, not from the cart item.
			ShopCartGroup group = new ShopCartGroup(activity.data.getShopId(), activity.data.getShopName(), purchaseItems);
			group.setStatus(0);
			group.setUserId(AppUtils.currentUser.getUserId());
			Intent intent = new Intent(activity.context, ShoppingAddressActivity.class);
			intent.putExtra("order", group);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
