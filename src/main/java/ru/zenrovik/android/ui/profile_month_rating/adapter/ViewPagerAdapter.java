/*
 * Holds page fragments and their titles in two parallel lists filled through put, and serves them
 * to a ViewPager. On restore it removes the fragments named in the saved state instead of bringing
 * them back, so the owner's newly added pages are the ones shown.
 */
package ru.zenrovik.android.ui.profile_month_rating.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.ui.base.BaseFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i in this list and in mFragmentTitleList refers to the same page; put appends to both,
     * which keeps the two sizes equal.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Kept so restoreState can open its own transaction on the same manager.
     */
    private FragmentManager mfm;


    public ViewPagerAdapter(FragmentManager fm) {

        super(fm);

        mfm = fm;

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentStatePagerAdapter calls this when a page must be
        // created.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends at the end and returns the new page count; a third put returns 3.
     */
    public int put(int pos, BaseFragment f, String title) {
        mFragmentList.add(f);
        mFragmentTitleList.add(title);
        return mFragmentList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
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

    @Nullable
    @Override
    public Parcelable saveState() {
        Log.d("ViewPagerAdapter", "saveState");
        // The cast expects the parent to return a Bundle or null. The saved bundle is only read
        // back to remove the page fragments it refers to.
        return (Bundle) super.saveState();
    }

    // Saved pages are not restored: the page fragments the state names are removed, as the owner
    // adds new pages.
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        Log.w("ViewPagerAdapter", "restoreState");
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The class loader is set before keys are read so that the fragment entries can be
            // unparcelled.
            bundle.setClassLoader(loader);
            FragmentTransaction ft = mfm.beginTransaction();
            for (String key : bundle.keySet()) {
                // FragmentStatePagerAdapter stores page fragments under keys beginning with "f";
                // other keys in the bundle are skipped.
                if (key.startsWith("f")) {
                    Fragment f = mfm.getFragment(bundle, key);
                    if (f != null) {
                        ft.remove(f);
                    }
                }
            }
            // commitAllowingStateLoss lets the removal go through even if the manager's state has
            // already been saved.
            ft.commitAllowingStateLoss();
        }
    }
}
