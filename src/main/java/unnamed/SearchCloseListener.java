/*
 * Closes the search entry screen with the slide-out animation.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchActivity;
import com.norlevik.m.hcsc.R;

public class SearchCloseListener implements android.view.View.OnClickListener {

	final SearchActivity activity;
	
	public SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// This must follow finish() to override the default exit animation.
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
