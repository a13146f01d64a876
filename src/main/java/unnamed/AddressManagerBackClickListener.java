/*
 * Back button handler for the address manager: it records tab 4 as the selected tab, then closes
 * the screen.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddressManagerActivity;
import com.norlevik.m.hcsc.R;

public class AddressManagerBackClickListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    public AddressManagerBackClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish() so selectedTab is already 4 when the previous screen resumes.
        AppUtils.selectedTab = 4;
        activity.finish();
        // After finish() so this new_push_left pair replaces the default exit animation.
        activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
    }
}
