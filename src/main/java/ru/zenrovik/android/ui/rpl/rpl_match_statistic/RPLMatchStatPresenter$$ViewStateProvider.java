/*
 * Gives the presenter its view state: getViewState returns a new RPLMatchStatView$$State, which
 * the MVP library places between the presenter and its views.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Helper for {@link RPLMatchStatPresenter}'s view state provider
 */
public class RPLMatchStatPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLMatchStatView$$State();
    }

}
