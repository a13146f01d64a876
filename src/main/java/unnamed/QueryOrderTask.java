/*
 * Builds an order-list request for the signed-in user with this task's fixed type and status, then
 * passes it and the activity to ApiTask.
 */
package unnamed;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderTask implements Runnable {

	final QueryOrderActivity activity;
	private final int type;
	private final int status;
	
	public QueryOrderTask(QueryOrderActivity activity, int type, int status) {
		this.activity = activity;
		this.type = type;
		this.status = status;
	}

	@Override
	public void run() {
		// The page number is read when run() executes, not when the task is built.
		// AppUtils.currentUser must already be set.
		ApiRequest request = ApiRequest.orderList(AppUtils.currentUser.getId(), type, status, activity.page);
		new ApiTask(request, activity);
	}

}
