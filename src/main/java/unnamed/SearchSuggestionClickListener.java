/*
 * When a suggestion is tapped, closes the popup and copies that history entry into the search
 * input. The search itself waits for submit.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.SearchActivity;

public class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;
	
	public SearchSuggestionClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.suggestionPopup.dismiss();
		// position indexes activity.history directly, so the popup list must be in the same order.
		String text = activity.history.get(position).getText();
		activity.searchInput.setText(text);
	}

}
