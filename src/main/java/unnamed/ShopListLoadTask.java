package unnamed;

import com.norlevik.activity.CollectionActivity;

public class ShopListLoadTask implements Runnable {
    final CollectionActivity activity;

    public ShopListLoadTask(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The user id is sent as a string; the page is read at run time, after any handler
        // increment.
        ApiRequest request = ApiRequest.collectedShops(String.valueOf(AppUtils.currentUser.getUserId()), CollectionActivity.getShopPage(activity));
        new ApiTask(request, activity);
    }
}
