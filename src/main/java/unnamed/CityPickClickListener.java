/*
 * City field click handler: it requires a chosen province, then either loads that province's
 * cities or reports a network fault through cityHandler.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class CityPickClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    public CityPickClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the province field is empty no tag has been set yet, so the tag is never parsed
        // then.
        if(activity.provinceField.getText().toString().trim().equals("")) {
            AppUtils.showToast(activity.context, "请先选择省份!");
        } else {
            if(AppUtils.isNetworkAvailable(activity.context)) {
                activity.provinceProgress.setVisibility(View.VISIBLE);
                // The province id is read from the tag that ProvinceItemClickListener stores on
                // cityLayout.
                int provinceId = Integer.parseInt(v.getTag().toString());
                AddAddressActivity.loadCities(activity, provinceId);
            } else {
                activity.cityHandler.sendEmptyMessage(-1);
            }
        }
    }
}
