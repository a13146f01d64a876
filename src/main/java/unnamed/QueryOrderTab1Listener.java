package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.m.hcsc.R;

public class QueryOrderTab1Listener implements OnClickListener {
	final QueryOrderActivity activity;
	
	public QueryOrderTab1Listener(QueryOrderActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v){
		// The first tab resets to page 1 and startIndex 0.
		activity.currentPage = 1;
		activity.startIndex = 0;
		activity.retryPage = 1;
		activity.typeButton1.setBackgroundResource(R.drawable.selector_type1);
		activity.typeButton2.setTextColor(activity.getResources().getColorStateList(R.color.type_text_color));
		activity.typeButton2.setBackgroundResource(R.drawable.selector_type2);
		// The footer is removed before reloading; first-page results add it again.
		activity.listView.removeFooterView(activity.loadMoreView);
		// Offline, nothing is requested and the no-information message is shown instead.
		if(AppUtils.isNetworkAvailable(activity.context)){
			AppUtils.showLoading(activity.context, activity.headLayout);
			QueryOrderActivity.loadOrdersFrom(activity, activity.currentPage, activity.startIndex);
		}else{
			QueryOrderActivity.showMessageFrom(activity, "暂无信息");
		}
	}
}
