/*
 * Opens the add-address screen from the address manager for a result, sliding it in with the
 * push_left animation pair.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;
import com.norlevik.activity.AddressManagerActivity;
import com.norlevik.m.hcsc.R;

public class AddAddressOpenClickListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    public AddAddressOpenClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(activity.context, AddAddressActivity.class);
        // Request code 1 marks this call when the result comes back; SaveAddressResultHandler sets
        // result code 1 after a successful save.
        activity.startActivityForResult(mIntent, 1);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
