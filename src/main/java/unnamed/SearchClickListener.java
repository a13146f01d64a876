/*
 * Opens SearchActivity from the home fragment with extra index set to 0, then has the host
 * activity play the push-left enter and exit animations for that transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;
import com.norlevik.m.hcsc.R;

class SearchClickListener implements View.OnClickListener {
	final HomeFragment owner;

	SearchClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, SearchActivity.class);
		intent.putExtra("index", 0);
		owner.startActivity(intent);
		owner.getActivity().overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
