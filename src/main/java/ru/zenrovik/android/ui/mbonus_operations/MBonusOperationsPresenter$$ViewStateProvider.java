/*
 * Supplies Moxy with a new MBonusOperationsView$$State, the object through which the presenter's
 * getViewState calls reach the view.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MBonusOperationsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MBonusOperationsView$$State();
    }
}
