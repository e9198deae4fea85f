/*
 * Gives Moxy a new OnAirPlayerFragmentView$$State on each call, used as the view state of
 * OnAirPlayerFragmentPresenter.
 */
package ru.zenrovik.android.ui.onair_player;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OnAirPlayerFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OnAirPlayerFragmentView$$State();
    }
}
