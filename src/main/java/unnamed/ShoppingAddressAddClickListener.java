/*
 * Wires the add button of the shopping address screen to the new-address form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;
import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

/**
 * Opens the new-address form for result (request 1); the list reloads when it answers 1.
 */
public class ShoppingAddressAddClickListener implements View.OnClickListener {
	final ShoppingAddressActivity activity;

	public ShoppingAddressAddClickListener(ShoppingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starting from the activity, not its context, sends the form's result back to the
		// activity's onActivityResult; the slide-in override must follow the start call.
		activity.startActivityForResult(new Intent(activity.context, AddAddressActivity.class), 1);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
