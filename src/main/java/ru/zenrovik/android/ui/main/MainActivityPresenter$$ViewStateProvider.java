/*
 * Supplies the presenter's view state: every getViewState call builds a new
 * MainActivityView$$State, which buffers and forwards commands to the main screen's views.
 */
package ru.zenrovik.android.ui.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("all")
public class MainActivityPresenter$$ViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {

    public MainActivityPresenter$$ViewStateProvider() {
        super();
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.ui.main.MainActivityView$$State();
    }
}
