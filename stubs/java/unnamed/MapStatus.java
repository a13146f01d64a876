package unnamed;

/** Stand-in for the navigation SDK's map view state (not rebuilt, see README "Stand-ins"). */
public class MapStatus {
	public int mode;
	public int rotation;
	public int centerX;
	public int centerY;
	public long startTime;
	public long duration;
	public long offsetX;
	public long offsetY;
}
