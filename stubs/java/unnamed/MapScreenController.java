package unnamed;

/**
 * Stand-in for the navigation SDK's map screen controller (not rebuilt, see README
 * "Stand-ins"): keeps the idle timeout and the progress text it is told.
 */
public class MapScreenController {
	private static final MapScreenController instance = new MapScreenController();

	int idleTimeout;
	boolean layersShown = true;
	String progressText;
	boolean poiResultsShown;

	public static MapScreenController getInstance() {
		return instance;
	}

	public void resetIdleTimer() {
		idleTimeout = 0;
	}

	public void startIdleTimer(int millis) {
		idleTimeout = millis;
	}

	public void hideMapLayers() {
		layersShown = false;
	}

	public void showProgress(String text) {
		progressText = text;
	}

	public void hideProgress() {
		progressText = null;
	}

	public void hidePoiResults() {
		poiResultsShown = false;
	}

	public void restoreMapState() {
		MapController.getInstance().setMapStatus(new MapStatus(), 0);
	}
}
