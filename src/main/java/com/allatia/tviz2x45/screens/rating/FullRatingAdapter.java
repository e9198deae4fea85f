package com.allatia.tviz2x45.screens.rating;

import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One RatingFragment per month; each month is a Point of (month 1-12, year), and its title is the
 * month's name and year.
 */
public class FullRatingAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Point> months;

    public FullRatingAdapter(FragmentManager fm, ArrayList<Point> months) {
        super(fm);
        this.months = months;
    }

    @Override
    public Fragment getItem(int position) {
        Point month = months.get(position);
        return RatingFragment.newInstance(month.x, month.y);
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Point month = months.get(position);
        Calendar calendar = Calendar.getInstance();
        calendar.set(month.y, month.x - 1, 1);
        return new SimpleDateFormat("LLLL yyyy", new Locale("ru")).format(calendar.getTime());
    }

    /**
     * The page's fragment as the pager holds it (made now if the pager has none yet).
     */
    public RatingFragment getActiveFragment(ViewPager pager, int position) {
        return (RatingFragment) instantiateItem(pager, position);
    }
}
