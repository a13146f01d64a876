/*
 * Refreshes the banner's indicator dots when a message carrying a page index in obj arrives: that
 * dot gets dotoff and is recorded as owner.selectedDot, and every other dot gets doton.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.m.hcsc.R;

class DotHandler extends Handler {
	final HomeFragment owner;
	DotHandler(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (owner.dotViews != null) {
			int len = owner.dotViews.length;
			for (int i = 0; i < len; i++) {
				if (i == (Integer) msg.obj) {
					owner.dotViews[(Integer) msg.obj]
							.setImageResource(R.drawable.dotoff);
					owner.selectedDot = (Integer) msg.obj;
				} else {
					owner.dotViews[i].setImageResource(R.drawable.doton);
				}
			}
		}
	}
}
