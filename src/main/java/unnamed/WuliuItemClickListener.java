/*
 * Opens SendGoodsActivity for a tapped row with a left-push transition. The LogisticsItem at that
 * position in AppUtils.logisticsList goes in under "wuliu", and the activity's orderId goes in
 * under "order_id".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.SendGoodsActivity;
import com.norlevik.activity.WuliuListActivity;
import com.norlevik.m.hcsc.R;

public class WuliuItemClickListener implements AdapterView.OnItemClickListener {

	final WuliuListActivity activity;

	public WuliuItemClickListener(WuliuListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Indexes the shared AppUtils.logisticsList rather than the adapter, so the rows shown
		// must line up with that list position for position.
		LogisticsItem item = (LogisticsItem) AppUtils.logisticsList.get(position);
		Intent intent = new Intent(activity.context, SendGoodsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("wuliu", item);
		bundle.putInt("order_id", activity.orderId);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

}
