package unnamed;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderTask implements Runnable {

	final QueryOrderActivity activity;
	private final int page;
	private final int pageSize;
	
	public QueryOrderTask(QueryOrderActivity activity, int currentPage, int startIndex) {
		this.activity = activity;
		page = currentPage;
		pageSize = startIndex;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.orderList(AppUtils.currentUser.getId(), page, pageSize, activity.retryPage);
		new ApiTask(request, activity);
	}

}
