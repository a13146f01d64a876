package unnamed;

/** Stand-in for the navigation SDK's start/end listener (not rebuilt, see README "Stand-ins"). */
public interface NavigatorListener {
	void onStart();

	void onEnd();
}
