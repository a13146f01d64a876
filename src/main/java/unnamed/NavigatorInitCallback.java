package unnamed;

/** Told by NavigatorManager.init when the navigation engine starts, when it is up, and when its start is over. */
public interface NavigatorInitCallback {
	void onStart();

	void onSuccess();

	void onFinish();
}
