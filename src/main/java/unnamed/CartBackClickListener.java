package unnamed;

import android.view.View;

import com.norlevik.activity.ShoppingCartActivity;
import com.norlevik.m.hcsc.R;

/**
 * The cart's back arrow: closes the cart with the same slide as the back key.
 */
public class CartBackClickListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	public CartBackClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
