package unnamed;

/** Stand-in for the navigation SDK's location listener (not rebuilt, see README "Stand-ins"). */
public interface LocateListener {
	void onLocated(double latitude, double longitude, String address);
}
