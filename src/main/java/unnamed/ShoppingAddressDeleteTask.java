/*
 * Builds a delete request for addressId under the current user's id and hands it to an ApiTask,
 * with the listener as its callback.
 */
package unnamed;

class ShoppingAddressDeleteTask implements Runnable {

	private final int addressId;
	final ShoppingAddressActionListener owner;

	ShoppingAddressDeleteTask(ShoppingAddressActionListener addressActionListener, int addressId) {
		owner = addressActionListener;
		this.addressId = addressId;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.deleteAddress(AppUtils.currentUser.getUserId(), this.addressId);
		new ApiTask(request, owner);
	}

}
