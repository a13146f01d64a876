package unnamed;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderFooterClickListener implements android.view.View.OnClickListener {

	final QueryOrderActivity activity;
	
	public QueryOrderFooterClickListener(QueryOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.startIndex = 5;
        activity.retryPage = 1;
        
        // 暂时取消footer
        activity.listView.removeFooterView(activity.loadMoreView);
        
        if (AppUtils.isNetworkAvailable(activity.context)) {
        	AppUtils.showLoading(activity.context, activity.headLayout);
        	QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.startIndex);
        } else
        	QueryOrderActivity.showMessageFrom(activity, "暂无信息");
	}

}
