/*
 * Runs a search from the results screen. A non-empty query is saved to history, the pager is set
 * to the selected page, and the query goes to that page's fragment: product for 0, shop for 1.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterSubmitListener implements android.view.View.OnClickListener {

	final SearchCenterActivity activity;
	
	public SearchCenterSubmitListener(SearchCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String input = activity.searchText.getText().toString().trim();
		if (!input.equals("")) {
			SearchCenterActivity.saveHistory(activity, input);
			
			// Keeps the pager on the page whose fragment receives the search.
			SearchCenterActivity.getPager(activity).setCurrentItem(activity.selectedPage);
			
			String text = activity.searchText.getText().toString().trim();
			if (!text.equals("")) {
				// If selectedPage is neither 0 nor 1, history is saved but no fragment searches.
				if (activity.selectedPage == 0)
					activity.productFragment.search(text);
				else if (activity.selectedPage == 1)
					activity.shopFragment.search(text);
			}
		}
	}

}
