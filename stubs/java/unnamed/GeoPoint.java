package unnamed;

/**
 * Stand-in for the navigation SDK's map point in degrees times 100000 (not rebuilt, see README
 * "Stand-ins"). A point made without coordinates is invalid.
 */
public class GeoPoint {
	private final int longitudeE5;
	private final int latitudeE5;
	private final boolean valid;

	public GeoPoint() {
		this(0, 0, false);
	}

	public GeoPoint(int longitudeE5, int latitudeE5) {
		this(longitudeE5, latitudeE5, true);
	}

	private GeoPoint(int longitudeE5, int latitudeE5, boolean valid) {
		this.longitudeE5 = longitudeE5;
		this.latitudeE5 = latitudeE5;
		this.valid = valid;
	}

	public boolean isValid() {
		return valid;
	}

	public int getLongitude() {
		return longitudeE5;
	}

	public int getLatitude() {
		return latitudeE5;
	}

	public int getLongitudeE5() {
		return longitudeE5;
	}

	public int getLatitudeE5() {
		return latitudeE5;
	}
}
