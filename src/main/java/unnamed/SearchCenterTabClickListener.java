/*
 * Moves the search results pager to the fixed page index given at construction when the tab is
 * tapped.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterTabClickListener implements android.view.View.OnClickListener {

	final SearchCenterActivity activity;
	/**
	 * The default of 0 is always replaced by the constructor argument.
	 */
	private int index = 0;
	
	public SearchCenterTabClickListener(SearchCenterActivity activity, int i) {
		this.activity = activity;
		index = i;
	}
	
	@Override
	public void onClick(View v) {
		SearchCenterActivity.getPager(activity).setCurrentItem(index);
	}

}
