package unnamed;

import com.norlevik.activity.AddAddressActivity;

public class CityLoadTask implements Runnable {
    final AddAddressActivity activity;
    /**
     * Fixed at construction and passed unchanged to ApiRequest.cityList on every run.
     */
    private final int cityId;

    public CityLoadTask(AddAddressActivity activity, int cityId) {
        this.activity = activity;
        this.cityId = cityId;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.cityList(cityId);
        new ApiTask(request, activity);
    }
}
