/*
 * Requests the city list for one province id and runs it through an ApiTask bound to the
 * add-address screen.
 */
package unnamed;

import com.norlevik.activity.AddAddressActivity;

public class CityLoadTask implements Runnable {
    final AddAddressActivity activity;
    private final int provinceId;

    public CityLoadTask(AddAddressActivity activity, int provinceId) {
        this.activity = activity;
        this.provinceId = provinceId;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.cityList(provinceId);
        new ApiTask(request, activity);
    }
}
