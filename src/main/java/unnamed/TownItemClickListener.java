package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AddAddressActivity;

public class TownItemClickListener implements AdapterView.OnItemClickListener {
    final AddAddressActivity activity;

    public TownItemClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.townPopup.dismiss();
        // Position i indexes the shared town list of Region entries; the popup must keep the
        // same order.
        Region town = AppUtils.townList.get(i);
        activity.townField.setText(town.getName());
        // Here the tag goes on townField itself.
        activity.townField.setTag(Integer.valueOf(town.getId()));
    }
}
