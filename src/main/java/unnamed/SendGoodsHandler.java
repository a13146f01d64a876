/*
 * Handles the ship-goods result on the UI thread. The text under the "msg" key is shown as a toast
 * for codes 0 and -1, and on 0 the order list screen also opens.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.activity.SendGoodsActivity;
import com.norlevik.m.hcsc.R;

public class SendGoodsHandler extends Handler {

	final SendGoodsActivity activity;
	
	public SendGoodsHandler(SendGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// The text is read for every message, but codes other than 0 and -1 ignore it and leave
		// the progress bar showing.
		String text = msg.getData().getString("msg");
		// 发货成功
		if (msg.what == 0) {
			// Hides the progress bar that SendGoodsSubmitListener made visible.
			activity.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(activity.context, text);
			Intent intent = new Intent(activity.context, QueryOrderActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		// 发货失败
		else if (msg.what == -1) {
			activity.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(activity.context, text);
		}
	}

}
