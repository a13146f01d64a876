package unnamed;

class DeliverTask implements Runnable {

	final OrderClickListener owner;

	DeliverTask(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Reads the order id when the task runs, not when the button was clicked.
		int orderId = owner.fragment.groups.get(owner.position).getOrderId();
		owner.postStatus(orderId);
	}
}
