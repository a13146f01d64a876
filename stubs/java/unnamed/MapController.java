package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the navigation SDK's map engine (not rebuilt, see README "Stand-ins"): draws
 * nothing, keeps the state it is given.
 */
public class MapController {
	private static final MapController instance = new MapController();

	private MapStatus mapStatus = new MapStatus();
	private int zoomLevel = 12;
	boolean naviLayerVisible;
	boolean overlayVisible;
	final Map<Integer, Boolean> layers = new HashMap<Integer, Boolean>();

	public static MapController getInstance() {
		return instance;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public void setMapStatus(MapStatus status, int animationMillis) {
		if (status != null) {
			mapStatus = status;
		}
	}

	public void setNaviLayerVisible(boolean visible) {
		naviLayerVisible = visible;
	}

	public void setOverlayVisible(boolean visible) {
		overlayVisible = visible;
	}

	/** With no map drawn, every screen point is the located position. */
	public GeoPoint screenToGeoPoint(int x, int y) {
		return LocationManager.getInstance().getLocation();
	}

	public void updateLayer(int layer) {
	}

	public void setLayerVisible(int layer, boolean visible) {
		layers.put(layer, visible);
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	/** Levels run from 3 to 19. */
	public void setZoomLevel(int level) {
		zoomLevel = Math.max(3, Math.min(19, level));
	}
}
