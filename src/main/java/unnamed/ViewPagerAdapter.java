/*
 * PagerAdapter whose pages are ready-made Views taken from a list the caller keeps. Each page's
 * View serves as its own key object, which is why isViewFromObject compares by identity.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{

    public List items;

    public ViewPagerAdapter(List list)
    {
        items = list;
    }

    @Override
    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)items.get(i), 0);
        // The same View is added and returned, so it must have no parent when the pager asks for
        // it, or addView throws.
        return items.get(i);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    @Override
    public void startUpdate(View view)
    {
    }

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public void finishUpdate(View view)
    {
    }

    @Override
    public Parcelable saveState()
    {
        // No state is saved and restoreState ignores its input, so this adapter restores no pages
        // itself.
        return null;
    }
}
