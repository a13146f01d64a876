/*
 * Closes the ship-goods screen with the slide-out animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SendGoodsActivity;
import com.norlevik.m.hcsc.R;

public class SendGoodsCloseListener implements android.view.View.OnClickListener {

	final SendGoodsActivity activity;
	
	public SendGoodsCloseListener(SendGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// This must follow finish() so the custom exit animation replaces the default.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
