package unnamed;

/**
 * The status field carries the order id, and value carries the row's parsed value text.
 */
class StatusWithValueTask implements Runnable {

	private final int status;
	private final int value;
	final OrderClickListener owner;

	StatusWithValueTask(OrderClickListener plainOrderClickListener, int status,
			int value) {
		owner = plainOrderClickListener;
		this.status = status;
		this.value = value;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.closeOrder(status, value);
		new ApiTask(request, owner);
	}

}
