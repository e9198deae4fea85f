/*
 * Gives the MVP library a new PrizesView$$State for PrizesPresenter each time getViewState is
 * called.
 */
package ru.zenrovik.android.ui.prizes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PrizesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PrizesView$$State();
    }

}
