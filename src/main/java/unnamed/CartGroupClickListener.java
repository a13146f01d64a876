package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.ShoppingCartActivity;

/**
 * Consumes taps on a shop's row, so the groups stay expanded.
 */
public class CartGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final ShoppingCartActivity activity;

	public CartGroupClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}
}
