/*
 * Navigator trigger with an empty onTrigger; it keeps the activity but never reads it.
 */
package unnamed;

import com.norlevik.activity.BNavigatorActivity;

public class NavigatorTriggerAdapter implements NavigatorTrigger {
    final BNavigatorActivity activity;

    public NavigatorTriggerAdapter(BNavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
    }
}
