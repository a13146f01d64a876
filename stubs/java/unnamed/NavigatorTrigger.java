package unnamed;

/** Stand-in for the navigation SDK's trigger listener (not rebuilt, see README "Stand-ins"). */
public interface NavigatorTrigger {
	void onTrigger();
}
