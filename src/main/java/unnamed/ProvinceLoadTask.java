/*
 * Requests the province list and runs it through an ApiTask bound to the add-address screen.
 */
package unnamed;

import com.norlevik.activity.AddAddressActivity;

public class ProvinceLoadTask implements Runnable {
    final AddAddressActivity activity;

    public ProvinceLoadTask(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.provinceListTyped();
        new ApiTask(request, activity);
    }
}
