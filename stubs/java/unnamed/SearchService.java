package unnamed;

/**
 * Stand-in for the navigation SDK's POI search (not rebuilt, see README "Stand-ins"). It has no
 * POI data, offline or online, so every search is refused; it keeps the last one asked for.
 */
public class SearchService {
	private static final SearchService instance = new SearchService();

	SearchSpace lastSpace;
	int lastCatalog;

	public static SearchService getInstance() {
		return instance;
	}

	public void cancelRequest() {
		lastSpace = null;
	}

	public boolean isSupportLocalSearch(int district) {
		return false;
	}

	public boolean asynGetPoiByPoint(int catalog, SearchSpace space, int count, int netMode) {
		lastCatalog = catalog;
		lastSpace = space;
		return false;
	}

	public void removeSearchListener(SearchCallback callback) {
	}
}
