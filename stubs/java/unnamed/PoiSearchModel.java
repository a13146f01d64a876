package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the navigation SDK's search results (not rebuilt, see README "Stand-ins"). */
public class PoiSearchModel {
	private final List<RoutePoi> poiList = new ArrayList<RoutePoi>();

	public List<RoutePoi> getPoiList() {
		return poiList;
	}
}
