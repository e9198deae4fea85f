/*
 * Tells the MVP library which view state EventsPresenter uses: each call returns a new
 * EventsView$$State.
 */
package ru.zenrovik.android.ui.events;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EventsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EventsView$$State();
    }
}
