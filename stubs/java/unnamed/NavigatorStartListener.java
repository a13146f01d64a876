package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the navigation SDK's listener of a route or marker request (not rebuilt, see
 * README "Stand-ins"): told to open the navigator with the request.
 */
public interface NavigatorStartListener {
	void onJumpToNavigator(Bundle config);
}
