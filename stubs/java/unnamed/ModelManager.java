package unnamed;

/** Stand-in for the navigation SDK's model registry (not rebuilt, see README "Stand-ins"). */
public class ModelManager {
	private static final ModelManager instance = new ModelManager();

	private final PoiSearchModel poiSearchModel = new PoiSearchModel();

	public static ModelManager getInstance() {
		return instance;
	}

	public Object getModel(String name) {
		return "PoiSearchModel".equals(name) ? poiSearchModel : null;
	}
}
