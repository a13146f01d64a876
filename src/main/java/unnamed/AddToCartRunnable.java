/*
 * When run, asks the listener to add to the cart whichever product it holds at that moment, by
 * that product's id.
 */
package unnamed;

class AddToCartRunnable implements Runnable
{

	final AddToCartListener listener;

	AddToCartRunnable(AddToCartListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.requestAddToCart(listener.product.getProductId());
	}
}
