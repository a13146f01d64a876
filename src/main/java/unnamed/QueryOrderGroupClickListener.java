/*
 * Opens the order detail screen when an order group in the query list is tapped. It reaches the
 * activity through the QueryOrderHandler that created it and passes that order's id as "order_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.norlevik.activity.OrderDetailActivity;
import com.norlevik.m.hcsc.R;

class QueryOrderGroupClickListener implements OnGroupClickListener {
	final QueryOrderHandler handler;
	
	QueryOrderGroupClickListener(QueryOrderHandler handler){
		this.handler = handler;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		Intent intent = new Intent(handler.activity.context, OrderDetailActivity.class);
		// groupPosition indexes orderList directly, so groups must match its order and entries
		// must be OrderItem.
		intent.putExtra("order_id", ((OrderItem) handler.activity.orderList.get(groupPosition)).getOrderId());
		handler.activity.startActivity(intent);
		handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// Returning true consumes the click, so the group does not collapse; the handler expands
		// every group after each load.
		return true;
	}
}
