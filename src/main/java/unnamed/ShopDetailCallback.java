package unnamed;

/** Told when a request starts, when it succeeds, and when it is over. */
public interface ShopDetailCallback {
	void onStart();

	void onSuccess();

	void onFinish();
}
