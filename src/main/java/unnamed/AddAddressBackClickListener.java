/*
 * Back button handler for the add-address screen: it closes the screen and plays the new_push_left
 * slide pair as the exit animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;
import com.norlevik.m.hcsc.R;

public class AddAddressBackClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    public AddAddressBackClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called after finish() so this pair replaces the default exit transition.
        activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
    }
}
