/*
 * Closes the product detail screen when the back control is clicked, then plays the push-left exit
 * animation.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.ProductDetailActivity;
import com.norlevik.m.hcsc.R;

public class ProductDetailBackListener implements OnClickListener {
	final ProductDetailActivity activity;
	
	public ProductDetailBackListener(ProductDetailActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v){
		activity.finish();
		// Called right after finish so this transition replaces the default one.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
