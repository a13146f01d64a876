/*
 * Checks the tracking number, then starts shipping the order with the activity's selected courier
 * code and name. An empty number shows a prompt instead.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsSubmitListener implements android.view.View.OnClickListener {

	final SendGoodsActivity activity;
	
	public SendGoodsSubmitListener(SendGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String input = activity.codeInput.getText().toString().trim();
		if (input.equals(""))
			AppUtils.showToast(activity.context, "快递单号不能为空!");
		else {
			activity.progressBar.setVisibility(View.VISIBLE);
			// activity.logistics must be set before this tap, since its code and name are read
			// here.
			SendGoodsActivity.sendGoods(activity, activity.orderId, activity.logistics.getCode(), activity.logistics.getName(), input);
		}
	}

}
