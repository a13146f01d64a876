/*
 * Opens the product property screen from the product detail screen. It passes activity.product as
 * "data" and the selected goods as "product", then plays the push-left entry animation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.activity.ProductPropertyActivity;
import com.norlevik.m.hcsc.R;

public class ProductDetailPropertyClickListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailPropertyClickListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ProductPropertyActivity.class);
		intent.putExtra("data", activity.product);
		intent.putExtra("product", activity.selectedGoods);
		// No null check: both extras are sent as they are, even before the product has loaded.
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
