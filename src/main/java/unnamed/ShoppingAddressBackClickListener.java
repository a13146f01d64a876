/*
 * Back tap on the shopping address screen finishes it and, right after, swaps the exit transition
 * for the new_push_left enter and exit animations.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

public class ShoppingAddressBackClickListener implements View.OnClickListener {
	final ShoppingAddressActivity activity;

	public ShoppingAddressBackClickListener(ShoppingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
