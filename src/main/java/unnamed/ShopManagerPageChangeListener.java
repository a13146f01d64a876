/*
 * Built once from the activity's cursor geometry, then driven by the pager: each selection
 * animates from the stored current index to the new one and then stores the new index.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.norlevik.activity.ShopManagerActivity;

/**
 * Slides the shop manager's tab underline to the page shown and marks that tab's label.
 */
public class ShopManagerPageChangeListener implements ViewPager.OnPageChangeListener {

	final ShopManagerActivity activity;
	private int offset;

	public ShopManagerPageChangeListener(ShopManagerActivity activity) {
		this.activity = activity;
		// One tab step is the cursor width plus its offset on both sides; for example, offset 20
		// and width 60 give 100, so tab 2 sits at 200.
		offset = ShopManagerActivity.getCursorOffset(activity) * 2 + ShopManagerActivity.getCursorWidth(activity);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int event) {
		// The start x is read before setCurrentIndex overwrites the index, so the slide begins
		// where the cursor last stopped.
		Animation animation = new TranslateAnimation(ShopManagerActivity.getCurrentIndex(activity) * offset, offset * event, 0, 0);
		ShopManagerActivity.setCurrentIndex(activity, event);
		// Fill-after keeps the cursor at its end position instead of snapping back.
		animation.setFillAfter(true);
		animation.setDuration(200);
		ShopManagerActivity.getCursor(activity).startAnimation(animation);
		TextView[] tabs = { activity.allProductTab, activity.baseInfoTab, activity.companyNewsTab, activity.contactWayTab };
		for (int i = 0; i < tabs.length; i++) {
			// The array order must match the page order, because the label at the selected index
			// is the one highlighted.
			tabs[i].setTextColor(i == event ? 0xfff35494 : 0xff000000);
		}
	}

}
