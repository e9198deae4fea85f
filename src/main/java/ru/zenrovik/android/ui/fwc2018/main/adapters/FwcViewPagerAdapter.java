/*
 * Serves fragments and titles to a ViewPager from two parallel lists that put fills in step, so
 * index i of one always matches index i of the other. FragmentStatePagerAdapter reads them by
 * position through getItem, getCount and getPageTitle. saveState and destroyItem log a message and
 * then defer to the superclass.
 */
package ru.zenrovik.android.ui.fwc2018.main.adapters;

import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.ui.base.BaseFragment;

public class FwcViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private FragmentManager mfm;

    public FwcViewPagerAdapter(FragmentManager manager) {
        super(manager);
        mfm = manager;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends the fragment and the title at the end. pos is never read, so pages appear in call
     * order. Returns the new page count; for example, the third call returns 3.
     */
    public int put(int pos, BaseFragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        return mFragmentList.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("ViewPagerAdapter", "saveState");
        super.destroyItem(container, position, object);

    }


    /**
     * Returns the same entry as getItem. A position outside the list throws
     * IndexOutOfBoundsException.
     */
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

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Log.w("ViewPagerAdapter", "restoreState");
    }
}
