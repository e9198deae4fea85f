/*
 * Supplies the view state for the second-screen presenter: each getViewState call builds a fresh
 * SecondScreenView$$State, which records and forwards view commands.
 */
package ru.zenrovik.android.ui.second_screen;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SecondScreenPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
                SecondScreenView$$State secondScreenView$$State = new SecondScreenView$$State();
        return secondScreenView$$State;
            }
}
