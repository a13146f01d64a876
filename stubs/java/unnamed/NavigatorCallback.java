package unnamed;

/** Stand-in for the navigation SDK's guidance callback (not rebuilt, see README "Stand-ins"). */
public interface NavigatorCallback {
	void onStatus(int status);

	void onMessage(String message);

	void onEvent(NavigatorEvent event);

	void onEvent(int type, Object data);

	void onInfo(NavigatorInfo info);

	void onReady();

	void onProgress(int progress);

	void onFinish();

	void onStop();
}
