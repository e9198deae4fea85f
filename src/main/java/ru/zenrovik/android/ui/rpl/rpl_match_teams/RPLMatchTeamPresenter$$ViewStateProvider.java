/*
 * Supplies the view state for RPLMatchTeamPresenter; each call to getViewState builds a fresh
 * RPLMatchTeamView$$State that records and forwards view commands.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLMatchTeamPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RPLMatchTeamView$$State();
    }
}
