/*
 * Shows the search history popup, anchored to the top search layout, each time the search field
 * gains focus. Losing focus does nothing.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterFocusListener implements View.OnFocusChangeListener {

	final SearchCenterActivity activity;
	
	public SearchCenterFocusListener(SearchCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			SearchCenterActivity.showHistoryPopup(activity, activity.topSearchLayout);
	}

}
