/*
 * Back tap on the shop manager screen finishes it; the transition override follows finish so the
 * closing uses the new_push_left animation pair.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopManagerActivity;
import com.norlevik.m.hcsc.R;

public class ShopManagerBackClickListener implements android.view.View.OnClickListener {

	final ShopManagerActivity activity;

	public ShopManagerBackClickListener(ShopManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
