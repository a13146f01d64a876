/*
 * Navigator listener whose start and end callbacks are both empty, so registering it changes
 * nothing on the activity.
 */
package unnamed;

import com.norlevik.activity.BNavigatorActivity;

public class NavigatorListenerAdapter implements NavigatorListener {
    final BNavigatorActivity activity;

    public NavigatorListenerAdapter(BNavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }
}
