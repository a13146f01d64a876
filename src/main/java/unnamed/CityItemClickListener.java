/*
 * Handles a tap in the city popup: it closes the popup, shows the chosen city's name and stores
 * the city id as townLayout's tag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AddAddressActivity;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    final AddAddressActivity activity;

    public CityItemClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.cityPopup.dismiss();
        // Position i indexes AppUtils.cityList directly, so the popup's adapter must list cities
        // in that same order.
        City cityItem = AppUtils.cityList.get(i);
        activity.cityField.setText(cityItem.getName());
        activity.townLayout.setTag(cityItem.getId());
    }
}
