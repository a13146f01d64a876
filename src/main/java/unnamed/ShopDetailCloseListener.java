/*
 * Closes the shop detail screen with the slide-out animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopDetailActivity;
import com.norlevik.m.hcsc.R;

public class ShopDetailCloseListener implements android.view.View.OnClickListener {

	final ShopDetailActivity activity;
	
	public ShopDetailCloseListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// This must follow finish() to replace the default exit animation.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
