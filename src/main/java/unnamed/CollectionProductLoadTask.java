/*
 * Builds the collected-products request for the current user and the page held by
 * CollectionActivity, then runs it through ApiTask; AppUtils.currentUser must be set first.
 */
package unnamed;

import com.norlevik.activity.CollectionActivity;

public class CollectionProductLoadTask implements Runnable {
    final CollectionActivity activity;

    public CollectionProductLoadTask(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.collectedProducts(String.valueOf(AppUtils.currentUser.getUserId()), CollectionActivity.getProductPage(activity));
        new ApiTask(request, activity);
    }
}
