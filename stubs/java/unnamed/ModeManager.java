package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the navigation SDK's screen mode manager (not rebuilt, see README "Stand-ins"):
 * keeps the mode and records the actions it is told.
 */
public class ModeManager {
	private static final ModeManager instance = new ModeManager();

	private String currentMode = "BrowseMap";
	final List<String> actions = new ArrayList<String>();

	public static ModeManager getInstance() {
		return instance;
	}

	public void recordAction(String action) {
		actions.add(action);
	}

	public String getCurrentMode() {
		return currentMode;
	}

	public void goBack(String action) {
		actions.add(action);
		currentMode = "BrowseMap";
	}
}
