package unnamed;

/**
 * A load of the shop page still running; ShopDetailActivity.onDestroy cancels it.
 */
public class ShopLoader {

	private boolean loading;

	public boolean isLoading() {
		return loading;
	}

	public void cancel() {
		loading = false;
	}
}
