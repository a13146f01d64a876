/*
 * Starts a delete-address request for the current user and this address id, with the owning
 * listener as callback; currentUser must not be null.
 */
package unnamed;

class AddressDeleteRunnable implements Runnable {
	final AddressActionListener owner;
	private final int addressId;

	AddressDeleteRunnable(AddressActionListener owner, int addressId) {
		this.owner = owner;
		this.addressId = addressId;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.deleteAddress(
				AppUtils.currentUser.getUserId(), addressId);
		new ApiTask(request, owner);
	}
}
