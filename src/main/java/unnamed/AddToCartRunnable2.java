package unnamed;

class AddToCartRunnable2 implements Runnable
{

	final AddToCartListener2 listener;

	AddToCartRunnable2(AddToCartListener2 listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		// Requests details using the product id captured when the listener was built.
		listener.requestAddToCart(listener.product.getProductId());
	}
}
