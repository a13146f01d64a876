/*
 * Closes the search results screen with the same slide-out animation used by the other close
 * buttons.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;
import com.norlevik.m.hcsc.R;

public class SearchCenterCloseListener implements android.view.View.OnClickListener {

	final SearchCenterActivity activity;
	
	public SearchCenterCloseListener(SearchCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// This must come right after finish() to replace the default exit animation.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
