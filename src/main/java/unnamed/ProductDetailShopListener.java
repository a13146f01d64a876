/*
 * Opens the shop detail screen from the product detail screen, adding the product's shop id as
 * "sid" once the product has loaded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ShopDetailActivity;
import com.norlevik.m.hcsc.R;

public class ProductDetailShopListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailShopListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ShopDetailActivity.class);
		// While product is still null, the screen starts with no sid extra at all.
		if(activity.product != null){
			intent.putExtra("sid", activity.product.getShopId());
		}
		activity.startActivity(intent);
		// The entry animation runs whether or not the sid extra was added.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
