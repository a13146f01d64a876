/*
 * When a history entry is tapped, closes the popup and puts the entry's text in the search field
 * without running the search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterSuggestionClickListener implements AdapterView.OnItemClickListener {

	final SearchCenterActivity activity;
	
	public SearchCenterSuggestionClickListener(SearchCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popupWindow.dismiss();
		// position indexes activity.historyList directly, so the popup's adapter must list entries
		// in the same order.
		String text = activity.historyList.get(position).getText();
		activity.searchText.setText(text);
	}

}
