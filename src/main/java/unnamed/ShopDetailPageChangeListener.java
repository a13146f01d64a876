package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.norlevik.activity.ShopDetailActivity;

/**
 * Slides the shop page's tab underline to the page shown and marks that tab's label.
 */
public class ShopDetailPageChangeListener implements ViewPager.OnPageChangeListener {

	final ShopDetailActivity activity;
	private int offset;

	public ShopDetailPageChangeListener(ShopDetailActivity activity) {
		this.activity = activity;
		// The step per page is the cursor width plus the offset on both sides: offset 20 and width
		// 60 give 100.
		offset = ShopDetailActivity.getCursorOffset(activity) * 2 + ShopDetailActivity.getCursorWidth(activity);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int event) {
		// Starts from the page stored before this change, so setCurrentPage must follow; from page
		// 1 to 3 with step 100 the cursor moves from 100 to 300.
		Animation animation = new TranslateAnimation(ShopDetailActivity.getCurrentPage(activity) * offset, offset * event, 0, 0);
		ShopDetailActivity.setCurrentPage(activity, event);
		// fillAfter keeps the cursor at its end point after the 200 ms move.
		animation.setFillAfter(true);
		animation.setDuration(200);
		ShopDetailActivity.getCursor(activity).startAnimation(animation);
		TextView[] tabs = { activity.allProductTab, activity.baseInfoTab, activity.companyNewsTab, activity.contactWayTab };
		for (int i = 0; i < tabs.length; i++) {
			// The chosen tab turns pink and the rest black; the array order must match the pager's
			// page order.
			tabs[i].setTextColor(i == event ? 0xfff35494 : 0xff000000);
		}
	}

}
