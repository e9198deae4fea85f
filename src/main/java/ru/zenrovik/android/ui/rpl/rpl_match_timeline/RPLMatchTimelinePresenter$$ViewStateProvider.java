/*
 * Supplies the view-state object the MVP library places between RPLMatchTimelinePresenter and its
 * view, a fresh RPLMatchTimelineView$$State on each call.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLMatchTimelinePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLMatchTimelineView$$State();
    }
}
