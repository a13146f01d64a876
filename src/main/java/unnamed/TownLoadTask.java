package unnamed;

import com.norlevik.activity.AddAddressActivity;

/**
 * Loads the districts of one city for the add-address screen (code 35).
 */
public class TownLoadTask implements Runnable {
    final AddAddressActivity activity;
    private final int cityId;

    public TownLoadTask(AddAddressActivity activity, int cityId) {
        this.activity = activity;
        this.cityId = cityId;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.areaList(cityId);
        new ApiTask(request, activity);
    }
}
