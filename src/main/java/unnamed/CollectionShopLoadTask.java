/*
 * Builds the collected-shops request for the current user and the shop page held by
 * CollectionActivity, then runs it through ApiTask; AppUtils.currentUser must be set.
 */
package unnamed;

import com.norlevik.activity.CollectionActivity;

public class CollectionShopLoadTask implements Runnable {
    final CollectionActivity activity;

    public CollectionShopLoadTask(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.collectedShops(String.valueOf(AppUtils.currentUser.getUserId()), CollectionActivity.getShopPage(activity));
        new ApiTask(request, activity);
    }
}
