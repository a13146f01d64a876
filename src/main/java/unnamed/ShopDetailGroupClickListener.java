package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.ShopDetailActivity;

/**
 * The category popup shows every group expanded; a tap on a group is consumed, so the groups stay
 * open and only a category (a child) is chosen.
 */
public class ShopDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final ShopDetailActivity activity;

	public ShopDetailGroupClickListener(ShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

}
