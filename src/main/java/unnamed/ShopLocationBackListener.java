/*
 * Back tap on the shop location screen finishes it, then overrides the pending transition so the
 * exit uses the new_push_left animations.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopLocation;
import com.norlevik.m.hcsc.R;

public class ShopLocationBackListener implements View.OnClickListener {
	final ShopLocation activity;

	public ShopLocationBackListener(ShopLocation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
