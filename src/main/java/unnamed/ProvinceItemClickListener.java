/*
 * Handles a tap in the province popup: it closes the popup, shows the province name and stores its
 * id as cityLayout's tag for CityPickClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AddAddressActivity;

public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final AddAddressActivity activity;

    public ProvinceItemClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.provincePopup.dismiss();
        // Position i maps straight into AppUtils.provinceList, so the popup must list provinces in
        // that order.
        Province province = AppUtils.provinceList.get(i);
        activity.provinceField.setText(province.getName());
        activity.cityLayout.setTag(province.getId());
    }
}
