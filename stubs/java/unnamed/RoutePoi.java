package unnamed;

/** Stand-in for the navigation SDK's point of interest (not rebuilt, see README "Stand-ins"). */
public class RoutePoi {
	public GeoPoint location;
	public String name;
}
