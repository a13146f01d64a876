/*
 * Dismiss listener for the search suggestion popup. No work is done when it closes.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.SearchActivity;

public class SearchPopupDismissListener implements PopupWindow.OnDismissListener {

	final SearchActivity activity;
	
	public SearchPopupDismissListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
	}

}
