package unnamed;

import com.norlevik.activity.AddressManagerActivity;

public class AddressListLoadTask implements Runnable {
    final AddressManagerActivity activity;

    public AddressListLoadTask(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // AppUtils.currentUser must be set before this runs, or getUserId fails.
        ApiRequest request = ApiRequest.addressList(AppUtils.currentUser.getUserId());
        new ApiTask(request, activity);
    }
}
