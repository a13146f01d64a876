/*
 * Handles the second tab's click on the order query screen. It restarts paging, restyles both tab
 * buttons with their underscore-suffixed selectors and removes the load-more footer, then reloads
 * orders behind a loading view, or shows a no-information message when offline.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.m.hcsc.R;

public class QueryOrderTab2Listener implements OnClickListener {
	final QueryOrderActivity activity;
	
	public QueryOrderTab2Listener(QueryOrderActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// The second tab (seller) resets to type 2 and status 0.
		activity.orderType = 2;
		activity.orderStatus = 0;
		activity.page = 1;
		// Only typeButton1's text color is reset here; typeButton2 keeps its current text color.
		activity.typeButton1.setTextColor(activity.getResources().getColorStateList(R.color.type_text_color));
		activity.typeButton1.setBackgroundResource(R.drawable.selector_type1_);
		activity.typeButton2.setBackgroundResource(R.drawable.selector_type2_);
		// The footer is removed because the handler adds it back when page 1 arrives, so it is
		// never added twice.
		activity.listView.removeFooterView(activity.loadMoreView);
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showLoading(activity.context, activity.headLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.orderType, activity.orderStatus);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
	}
}
