package ru.zenrovik.android.ui.tv_programs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of ready-made views (one list per tab) with their tab titles; a page is attached to the
 * pager when shown and detached when dropped, never rebuilt.
 */
public class PPVViewPagerAdapter extends PagerAdapter {

    private final ArrayList<View> pages;
    private final ArrayList<String> titles;

    public PPVViewPagerAdapter(Context context, ArrayList<View> pages, ArrayList<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
