package unnamed;

import android.os.Bundle;

/**
 * The shop manager's contact page: the seller's shop's contact details, as on the shop page.
 */
public class ContactWayFragment extends ContactFragment {

	public static ContactWayFragment newInstance(int shopId) {
		ContactWayFragment fragment = new ContactWayFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("sid", shopId);
		fragment.setArguments(bundle);
		return fragment;
	}
}
