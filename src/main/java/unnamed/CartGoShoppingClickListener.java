package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.ShoppingCartActivity;
import com.norlevik.m.hcsc.R;

/**
 * The empty cart's "go shopping" button: back to the main screen, and the cart closes.
 */
public class CartGoShoppingClickListener implements View.OnClickListener {
	final ShoppingCartActivity activity;

	public CartGoShoppingClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
