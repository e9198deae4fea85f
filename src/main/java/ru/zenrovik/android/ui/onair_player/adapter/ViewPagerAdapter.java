/*
 * Supplies a ViewPager with fragments and titles kept in two parallel lists that share one index.
 * FragmentStatePagerAdapter reads them through getItem, getCount and getPageTitle. Callers fill
 * the lists with add or put and empty them with clear, which also removes every listed fragment
 * from the manager in one transaction. The base class writes the pager state in saveState, but
 * restoreState here only logs, so nothing from a saved state is applied.
 */
package ru.zenrovik.android.ui.onair_player.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.ui.base.BaseFragment;

public class ViewPagerAdapter
        extends
        FragmentStatePagerAdapter
{

    /**
     * Kept so clear can open its own transaction on the same manager the base adapter uses.
     */
    private FragmentManager mfm;

    /**
     * Entry i of the title list names fragment i; every method that changes one list changes the
     * other at the same index, and that keeps them aligned.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager)
    {
        super(manager);
        mfm = manager;
    }

    @Override
    public Fragment getItem(int position)
    {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount()
    {
        return mFragmentList.size();
    }

    /**
     * clear does not call notifyDataSetChanged; the lists are emptied before the commit, but the
     * transaction already holds each fragment to remove.
     */
    public void clear()
    {
        FragmentTransaction ft = mfm.beginTransaction();
        for(Fragment f: mFragmentList)
            ft.remove(f);
        mFragmentList.clear();
        mFragmentTitleList.clear();
        // commitAllowingStateLoss does not throw if the host has already saved its state, though
        // the removal may then be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Inserts at position and shifts later pages up; position must be from 0 to the current size
     * or List.add throws IndexOutOfBoundsException. Example: put(1, f, "B") on pages [A, C] gives
     * [A, B, C] and returns 3.
     */
    public int put(final int position, final BaseFragment fragment,
                   final String title)
    {
        mFragmentList.add(position, fragment);
        mFragmentTitleList.add(position, title);
        return mFragmentList.size();
    }

    /**
     * Appends to both lists and returns the new page count, so the first add returns 1.
     */
    public int add(final BaseFragment fragment, final String title)
    {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        return mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        Log.d("ViewPagerAdapter", "saveState");
        super.destroyItem(container, position, object);
    }

    /**
     * Same lookup as getItem; an index outside 0..size-1 throws.
     */
    public Fragment getRegisteredFragment(int position)
    {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return mFragmentTitleList.get(position);
    }


    @Override
    public Parcelable saveState()
    {
        Log.d("ViewPagerAdapter", "saveState");
        // The cast holds when the base class returns a Bundle or null, since null casts without
        // error.
        return (Bundle) super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Log.w("ViewPagerAdapter", "restoreState");
    }
}
