package unnamed;

/**
 * Sends the confirm-receipt request for the order id. The owner is passed as the result callback.
 */
class ReceiveOrderRequestTask implements Runnable {

	private final int orderId;
	final OrderClickListener owner;

	ReceiveOrderRequestTask(OrderClickListener owner, int orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.orderSuccess(orderId);
		new ApiTask(request, owner);
	}

}
