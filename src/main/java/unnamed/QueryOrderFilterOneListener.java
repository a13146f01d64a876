/*
 * Handles the status-1 filter click on the order query screen. Paging restarts, and orders are
 * reloaded behind a loading view, or a no-information message is shown when offline.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderFilterOneListener implements OnClickListener {
	final QueryOrderActivity activity;
	
	public  QueryOrderFilterOneListener(QueryOrderActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Filter 1 keeps the current tab's type and reloads with status 1.
		activity.orderStatus = 1;
		// Page 1 sends the reply down the handler's rebuild path rather than the resync path.
		activity.page = 1;
		// The footer is removed because the handler adds it back when the first page arrives.
		activity.listView.removeFooterView(activity.loadMoreView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showLoading(activity.context, activity.headLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.orderType, activity.orderStatus);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
	}
}
