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
		// Filter 1 keeps the current tab's page and reloads with startIndex 1.
		activity.startIndex = 1;
		activity.retryPage = 1;
		activity.listView.removeFooterView(activity.loadMoreView);
		// Offline, nothing is requested and the no-information message is shown.
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showLoading(activity.context, activity.headLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.startIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
	}
}
