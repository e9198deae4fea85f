/*
 * Gives RPLNewsPresenter its view state: each getViewState call builds a new RPLNewsView$$State
 * for the presenter's view commands.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLNewsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLNewsView$$State();
    }
}
