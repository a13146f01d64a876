package unnamed;

/**
 * The status field holds the order id. The owner is passed as the result callback.
 */
class StatusTask implements Runnable {

	private final int status;
	final OrderClickListener owner;

	StatusTask(OrderClickListener onOrderClickListener, int status) {
		owner = onOrderClickListener;
		this.status = status;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.orderSuccess(status);
		new ApiTask(request, owner);
	}

}
