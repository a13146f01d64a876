package unnamed;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Each page is a View held in items and serves as its own key, which is why the check below
 * compares the view with the object by identity.
 */
public class ViewPagerAdapter extends dl
{

    public List items;

    public ViewPagerAdapter(List list)
    {
        items = list;
    }

    @Override
    public Object a(View view, int i)
    {
        ((ViewPager)view).addView((View)items.get(i), 0);
        return items.get(i);
    }

    @Override
    public void a(Parcelable parcelable, ClassLoader classloader)
    {
    }

    @Override
    public void a(View view)
    {
    }

    @Override
    public void a(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    @Override
    public boolean a(View view, Object obj)
    {
        return view == obj;
    }

    @Override
    public int b()
    {
        return items.size();
    }

    @Override
    public void b(View view)
    {
    }

    @Override
    public Parcelable a()
    {
        return null;
    }
}
