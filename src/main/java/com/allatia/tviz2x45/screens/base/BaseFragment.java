/*
 * Fragment base whose onBackPressed pops one child back-stack entry and returns true, or returns
 * false when that stack is empty.
 */
package com.allatia.tviz2x45.screens.base;

import com.trello.rxlifecycle.components.support.RxFragment;

public class BaseFragment extends RxFragment {

    public boolean onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }
}
