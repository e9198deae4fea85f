/*
 * Gives Moxy a new MenuView$$State for MenuPresenter each time getViewState is called.
 */
package ru.zenrovik.android.ui.menu;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MenuPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MenuView$$State();
    }
}
