package unnamed;

/** Stand-in for the navigation SDK's search circle (not rebuilt, see README "Stand-ins"). */
public class SearchSpace {
	final GeoPoint center;
	final int radius;

	public SearchSpace(GeoPoint center, int radius) {
		this.center = center;
		this.radius = radius;
	}

	@Override
	public String toString() {
		return center.getLongitudeE5() + "," + center.getLatitudeE5() + " r=" + radius;
	}
}
