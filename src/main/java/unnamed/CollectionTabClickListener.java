/*
 * Tab header click handler: each instance is bound to one page index and switches the collection
 * screen's ViewPager to it.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class CollectionTabClickListener implements View.OnClickListener {
    final CollectionActivity activity;
    /**
     * The initial 0 is always overwritten by the constructor.
     */
    private int tabIndex = 0;

    public CollectionTabClickListener(CollectionActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        CollectionActivity.getViewPager(activity).setCurrentItem(tabIndex);
    }
}
