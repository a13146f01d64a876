package unnamed;

/** Stand-in for the navigation SDK's coordinate systems (not rebuilt, see README "Stand-ins"). */
public enum CoordinateType {
	GCJ02
}
