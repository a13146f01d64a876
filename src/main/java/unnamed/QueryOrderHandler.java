/*
 * Main-thread handler for the order query screen, driven by msg.what. Code 0 shows a loaded page,
 * 1 requests the next page, 2 and 3 pass an error text to showMessageFrom, and -1 shows a network
 * toast. The first page builds the expandable list and its listeners, while later pages resync the
 * adapter and update the footer.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderHandler extends Handler {
	final QueryOrderActivity activity;
	
	public QueryOrderHandler(QueryOrderActivity act) {
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// A total of zero shows the no-information message and skips both list paths.
			if (QueryOrderActivity.getTotalCount(activity) == 0) {
				QueryOrderActivity.showMessageFrom(activity, "暂无信息");
			} else {
				// With page 1 the list, adapter, footer and listeners are set up; any other
				// value only resyncs the adapter.
				if(activity.page == 1){
					activity.headLayout.removeAllViews();
					activity.headLayout.addView(activity.listView);
					QueryOrderActivity.showFirstPageFrom(activity);
					// listCount starts as the size of the first page's orderList.
					QueryOrderActivity.setListCount(activity, activity.orderList.size());
					activity.adapter = new QueryOrderAdapter(activity.context, activity.orderType, activity.orderStatus, activity.orderList);
					activity.listView.addFooterView(activity.loadMoreView);
					activity.adapter.setActivity(activity.self);
					activity.listView.setAdapter(activity.adapter);
					activity.listView.setGroupIndicator(null);
					int count = activity.adapter.getGroupCount();
					// Every group is expanded because group indicators are hidden and group clicks
					// open the detail screen instead of toggling.
					for(int i=0; i<count; i++) activity.listView.expandGroup(i);
					activity.listView.setOnScrollListener(activity);
					activity.listView.setOnGroupClickListener(new QueryOrderGroupClickListener(this));
					// This path compares the total with AppUtils.orders.size(), while later pages
					// compare it with listCount.
					if(QueryOrderActivity.getTotalCount(activity) == AppUtils.orders.size()){
						activity.loadProgress.setVisibility(View.INVISIBLE);
						activity.loadMoreText.setText("所有的订单都在这里！");
					}
				}else{
					QueryOrderActivity.syncAdapterFrom(activity);
					activity.adapter.notifyDataSetChanged();
					for(int i=0; i<activity.adapter.getGroupCount(); i++) activity.listView.expandGroup(i);
					// Example: total 25 with listCount 25 hides the spinner and shows the
					// all-loaded text; listCount 20 keeps the spinner and the loading text.
					if(QueryOrderActivity.getListCount(activity) == QueryOrderActivity.getTotalCount(activity)){
						activity.loadProgress.setVisibility(View.INVISIBLE);
						activity.loadMoreText.setText("所有订单都在这里！");
					}else{
						activity.loadProgress.setVisibility(View.VISIBLE);
						activity.loadMoreText.setText("数据加载中...");
					}
				}
			}
			break;
		case 1:
			// page is raised before loading, so the reply goes to the resync branch of what
			// 0.
			activity.page++;
			QueryOrderActivity.loadOrdersFrom(activity, activity.orderType, activity.orderStatus);
			break;
		case 2:
			// The error text is read from the "error" key of the message's data bundle.
			Bundle data = msg.getData();
			String errorMsg = data.getString("error");
			QueryOrderActivity.showMessageFrom(activity, errorMsg);
			break;
		case 3:
			QueryOrderActivity.showMessageFrom(activity, "网络请求失败!");
			break;
		case -1:
			AppUtils.showToast(activity.context, "网络连接故障！");
			break;
		default:
			break;
		}
	}
}
