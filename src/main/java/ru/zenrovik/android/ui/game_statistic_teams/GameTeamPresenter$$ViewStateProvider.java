/*
 * Supplies Moxy with a fresh GameTeamView$$State for each call, which records view commands and
 * forwards them to the views.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameTeamPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GameTeamView$$State();
  }
}
