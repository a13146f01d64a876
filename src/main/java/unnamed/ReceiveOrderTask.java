/*
 * When run, reads the id of the order at the listener's position and posts the receive request for
 * it.
 */
package unnamed;

class ReceiveOrderTask implements Runnable {

	final OrderClickListener owner;

	ReceiveOrderTask(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int orderId = owner.adapter.groups.get(owner.position).getOrderId();
		owner.postReceiveOrder(orderId);
	}
}
