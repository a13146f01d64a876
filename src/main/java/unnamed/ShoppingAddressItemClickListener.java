/*
 * Ends the address picking step: a row tap starts the confirmation screen, passing the activity's
 * order and index through unchanged along with the chosen address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.CheckPayInfo;
import com.norlevik.activity.ShoppingAddressActivity;
import com.norlevik.m.hcsc.R;

/**
 * The chosen address goes on to the order confirmation with the order and its cart position.
 */
public class ShoppingAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ShoppingAddressActivity activity;

	public ShoppingAddressItemClickListener(ShoppingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, CheckPayInfo.class);
		intent.putExtra("order", activity.order);
		// The address is read from the shared AppUtils.addressList by the tapped position, so that
		// list must hold the rows in the order the list shows them.
		intent.putExtra("address", (Address) AppUtils.addressList.get(position));
		intent.putExtra("index", activity.index);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
