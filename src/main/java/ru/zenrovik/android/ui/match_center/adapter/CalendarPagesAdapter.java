/*
 * Supplies one MatchCenterPageFragment per calendar day to a ViewPager, with a fixed page count
 * given at construction. The page position counts days from Config.START_DATE. Fragments that have
 * been created are cached by position until the pager destroys them.
 */
package ru.zenrovik.android.ui.match_center.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ui.match_center.MatchCenterPageFragment;
import ru.zenrovik.android.widgets.horizontalexpcalendar.HorizontalExpCalendar;
import ru.zenrovik.android.widgets.horizontalexpcalendar.common.Config;

public class CalendarPagesAdapter extends FragmentStatePagerAdapter {

    private int pCount = 0;
    SparseArray<Fragment> fragments = new SparseArray<>();
    private HorizontalExpCalendar calendar;

    public CalendarPagesAdapter(FragmentManager fm, int pCount, HorizontalExpCalendar calendar) {
        super(fm);
        this.pCount = pCount;
        this.calendar = calendar;
    }


    @Override
    public Fragment getItem(int position) {
        // Reuses the cached fragment when there is one. Otherwise it builds a fragment for the day
        // that is position days after START_DATE and caches it. For example, position 3 gives
        // START_DATE plus three days as a yyyy-MM-dd string.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = MatchCenterPageFragment.getNewInstance(R.style.AppThemeDark, Config.START_DATE.plusDays(position).toString("yyyy-MM-dd"));
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cache entry is dropped before the superclass destroys the page, so the next getItem
        // for that position builds a fresh fragment instead of returning the destroyed one.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pCount;
    }
}
