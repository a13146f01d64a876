/*
 * Handles the buy-now click on the product detail screen. After the same quantity and login checks
 * as add-to-cart, it wraps the selected goods in a one-item shop cart group and opens the shopping
 * address screen with that group as the "order" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

import java.util.ArrayList;

public class ProductDetailBuyClickListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailBuyClickListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		String quantity = activity.numberInput.getText().toString().trim();
		if(quantity.equals("0") || quantity.equals("")){
			AppUtils.showToast(activity.context, "数量不能为0！");
			return;
		}
		if (AppUtils.currentUser == null) {
			AppUtils.showToast(activity.context, "您当前尚未登录，不能购买！");
		} else {
			ArrayList<CartItem> purchaseItems = new ArrayList<CartItem>();
			// Quantity and selection flag are written onto activity.selectedGoods itself, so the
			// detail screen's item keeps these values afterward.
			activity.selectedGoods.setQuantity(quantity);
			activity.selectedGoods.setSelected(0);
			
			purchaseItems.add(activity.selectedGoods);
			// Shop id and name come from activity.product, not from the cart item.
			ShopCartGroup group = new ShopCartGroup(activity.product.getShopId(), activity.product.getShopName(), purchaseItems);
			group.setStatus(0);
			// currentUser was checked non-null above, so getUserId is reached only for a logged-in
			// user.
			group.setUserId(AppUtils.currentUser.getUserId());
			Intent intent = new Intent(activity.context, ShoppingAddressActivity.class);
			intent.putExtra("order", group);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
