/*
 * Reloads the collection screen by calling CollectionActivity.initData on it when run.
 */
package unnamed;

import com.norlevik.activity.CollectionActivity;

public class CollectionRefreshTask implements Runnable {
    final CollectionActivity activity;

    public CollectionRefreshTask(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CollectionActivity.initData(activity);
    }
}
