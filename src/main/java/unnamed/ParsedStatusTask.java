package unnamed;

class ParsedStatusTask implements Runnable {

	final OrderClickListener owner;

	ParsedStatusTask(OrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int orderId = owner.fragment.groups.get(owner.position).getOrderId();
		// getValueText must hold a decimal integer, or parseInt throws NumberFormatException.
		int value = Integer.parseInt(owner.fragment.groups.get(owner.position)
				.getValueText());
		owner.postStatusWithValue(orderId, value);
	}
}
