package unnamed;

/** Stand-in for the navigation SDK's named map point (not rebuilt, see README "Stand-ins"). */
public class LocationPoint {
	final double longitude;
	final double latitude;
	final String name;
	final CoordinateType type;

	public LocationPoint(double longitude, double latitude, String name, CoordinateType type) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.name = name;
		this.type = type;
	}
}
