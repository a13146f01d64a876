/*
 * Supplies a ViewPager with its pages from a caller-supplied list of Fragments, one page per
 * element, in list order.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/** 实现ViewPager的滑动多页面效果，需要将Fragment放到一个ArrayList中 */

public class FragmentListAdapter extends FragmentPagerAdapter {
	
	ArrayList fragments;
	
	public FragmentListAdapter(FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The element is cast to Fragment only here, so a non-Fragment element fails with
		// ClassCastException when its page is first created.
		return (Fragment)fragments.get(position);
		
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Logs the position, then lets the base class reuse an attached fragment or call getItem
		// for a new one.
		AppUtils.log("hhhhhhhh==="+position);
		return super.instantiateItem(container, position);
	}
	
}
