package unnamed;

class AddressDeleteRunnable implements Runnable {
	final AddressActionListener owner;
	/**
	 * Holds the address id given by requestDelete, not a list position.
	 */
	private final int position;

	AddressDeleteRunnable(AddressActionListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.deleteAddress(
				AppUtils.currentUser.getUserId(), position);
		new ApiTask(request, owner);
	}
}
