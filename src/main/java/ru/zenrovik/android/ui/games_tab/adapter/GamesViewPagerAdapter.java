/*
 * Feeds a FragmentStatePagerAdapter with pages that callers register one by one through put. Each
 * fragment and its tab title sit at the same index in two parallel lists. The pager reads pages,
 * the page count and the titles back by position, so both lists must always grow together.
 */
package ru.zenrovik.android.ui.games_tab.adapter;

import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.ui.base.BaseFragment;

public class GamesViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Index i here and index i in mFragmentTitleList describe the same page.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private FragmentManager mfm;

    public GamesViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mfm = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself; a position outside the list throws
        // IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends the fragment and the title to the end of both lists and returns the new page count,
     * for example 3 after the third call. The pager only shows the new page after
     * notifyDataSetChanged is called.
     */
    public int put(int pos, BaseFragment what, String title) {
        mFragmentList.add(what);
        mFragmentTitleList.add(title);
        return (mFragmentList.size());
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("ViewPagerAdapter", "saveState");
        super.destroyItem(container, position, object);
    }

    /**
     * Same lookup as getItem, so it gives back the registered instance for that position.
     */
    public Fragment getRegisteredFragment(int pos) {
        return (mFragmentList.get(pos));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Log.d("ViewPagerAdapter", "saveState");
        return super.saveState();
    }

    // Saved state is deliberately not restored
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        Log.w("ViewPagerAdapter", "restoreState");
    }


}
