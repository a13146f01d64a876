/*
 * Shows the search suggestion popup below the top layout whenever the search input gains focus.
 * Losing focus does nothing.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {

	final SearchActivity activity;
	
	public SearchFocusListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			SearchActivity.showSuggestionsFrom(activity, activity.topLayout);
	}

}
