package unnamed;

/**
 * Sends the close-order request with the order id and the row's parsed status text.
 */
class CloseOrderRequestTask implements Runnable {

	private final int orderId;
	private final int status;
	final OrderClickListener owner;

	CloseOrderRequestTask(OrderClickListener owner, int orderId,
			int status) {
		this.owner = owner;
		this.orderId = orderId;
		this.status = status;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.closeOrder(orderId, status);
		new ApiTask(request, owner);
	}

}
