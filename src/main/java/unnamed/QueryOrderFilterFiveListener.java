/*
 * Switches the order list to status 5 and reloads it, or shows a no-data message when offline.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderFilterFiveListener implements android.view.View.OnClickListener {

	final QueryOrderActivity activity;
	
	public QueryOrderFilterFiveListener(QueryOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.orderStatus = 5;
        // Resets paging so the reload starts from the first page of the new filter.
        activity.page = 1;
        
        // 暂时取消footer
        activity.listView.removeFooterView(activity.loadMoreView);
        
        if (AppUtils.isNetworkAvailable(activity.context)) {
        	AppUtils.showLoading(activity.context, activity.headLayout);
        	// The loading indicator is shown over headLayout first; the request pairs the current
        	// orderType with the new status.
        	QueryOrderActivity.loadOrdersFrom(activity, activity.orderType, activity.orderStatus);
        } else
        	QueryOrderActivity.showMessageFrom(activity, "暂无信息");
	}

}
