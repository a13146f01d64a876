package unnamed;

class CloseOrderTask implements Runnable {

	final OrderClickListener owner;

	CloseOrderTask(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int orderId = owner.adapter.groups.get(owner.position).getOrderId();
		// getStatusText must hold a decimal integer, or parseInt throws NumberFormatException.
		int status = Integer.parseInt(owner.adapter.groups.get(owner.position)
				.getStatusText());
		owner.postCloseOrder(orderId, status);
	}
}
