/*
 * Province field click handler: with data already in AppUtils.provinceList it opens the popup at
 * once, otherwise it shows loadingView and loads the list. Offline, it reports a network fault.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class ProvincePickClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    public ProvincePickClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AppUtils.isNetworkAvailable(activity.context)) {
            if (AppUtils.provinceList.isEmpty()) {
                activity.loadingView.setVisibility(View.VISIBLE);
                AddAddressActivity.loadProvinces(activity);
            } else {
                // The cached list is reused by sending code 0, so ProvinceListHandler opens the
                // popup without a request.
                activity.provinceHandler.sendEmptyMessage(0);
            }
        } else {
            activity.provinceHandler.sendEmptyMessage(-1);
        }
    }
}
