package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the navigation SDK's route planner (not rebuilt, see README "Stand-ins"): keeps
 * the waypoints of the route it is told to start.
 */
public class TrafficManager {
	private static final TrafficManager instance = new TrafficManager();

	private ArrayList<Waypoint> waypoints = new ArrayList<Waypoint>();
	int routeMode;
	boolean overview;

	public static TrafficManager getInstance() {
		return instance;
	}

	public void showOverview() {
		overview = true;
	}

	public ArrayList getWaypoints() {
		return waypoints;
	}

	public void startRoute(ArrayList<Waypoint> route, int mode) {
		waypoints = new ArrayList<Waypoint>(route);
		routeMode = mode;
	}

	public void cancel() {
		waypoints.clear();
	}
}
