/*
 * Supplies pager pages from two parallel lists, one of fragments and one of titles, filled by put
 * in insertion order. getItem, getRegisteredFragment and getPageTitle all read the same position
 * from these lists. Saving state is delegated to the base class and logged, while restoring is
 * only logged.
 */
package ru.zenrovik.android.ui.game_statistics_main.adapter;

import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.ui.base.BaseFragment;

public class GameStatisticsViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists stay the same length because put is the only method that adds to either.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    private FragmentManager fragmentManager;

    public GameStatisticsViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than building a new one; an out-of-range position
        // throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends to both lists together and returns the new page count; a third call, for example,
     * returns 3.
     */
    public int put(int index,BaseFragment fragment,String title){
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);

        return mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("ViewPagerAdapter", "saveState");
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public Parcelable saveState() {
        Log.d("ViewPagerAdapter", "saveState");
        return super.saveState();
    }

    // Saved fragment state is intentionally not restored.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Log.w("ViewPagerAdapter", "restoreState");
    }
}
