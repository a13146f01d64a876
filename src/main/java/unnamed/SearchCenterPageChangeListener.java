/*
 * Keeps the search results tab strip in step with the pager. On each page change it slides the
 * cursor from the old page's position to the new one and recolors the product and shop tabs.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterPageChangeListener implements ViewPager.OnPageChangeListener {

	final SearchCenterActivity activity;
	private int offset;
	
	public SearchCenterPageChangeListener(SearchCenterActivity activity) {
		this.activity = activity;
		// One page step is the cursor width plus the offset on both sides. For example, an offset
		// of 20 and a width of 100 give a step of 140. It is computed once, so the activity must
		// have its cursor values ready before this listener is built.
		offset = SearchCenterActivity.getCursorOffset(activity) * 2 + SearchCenterActivity.getCursorWidth(activity);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int event) {
		activity.selectedPage = event;
		// The start position uses the current page before the next line updates it. For example,
		// going from page 0 to 1 with a step of 140 animates x from 0 to 140.
		Animation animation = new TranslateAnimation(SearchCenterActivity.getCurrentPage(activity) * offset, offset * event, 0, 0);
		SearchCenterActivity.setCurrentPage(activity, event);
		// setFillAfter keeps the cursor at its end position after the 200 ms animation.
		animation.setFillAfter(true);
		animation.setDuration(200);
		SearchCenterActivity.getCursor(activity).startAnimation(animation);
		
		// Pages other than 0 and 1 leave the tab colors as they were.
		switch (event) {
		case 0:
			activity.productTab.setTextColor(0xfff35494);
			activity.shopTab.setTextColor(0xff000000);
			break;
		case 1:
			activity.productTab.setTextColor(0xff000000);
			activity.shopTab.setTextColor(0xfff35494);
			break;

		}
	}

}
