package unnamed;

/** Stand-in for the navigation SDK's route waypoint (not rebuilt, see README "Stand-ins"). */
public class Waypoint {
	final GeoPoint point;
	final int from;
	final String name;
	final String description;

	public Waypoint(GeoPoint point, int from, String name, String description) {
		this.point = point;
		this.from = from;
		this.name = name;
		this.description = description;
	}

	public boolean isValid() {
		return point != null && point.isValid();
	}
}
