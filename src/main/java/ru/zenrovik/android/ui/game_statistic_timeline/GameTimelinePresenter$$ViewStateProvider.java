/*
 * Hands the MVP library a new GameTimelineView$$State on every call, so this presenter's view
 * commands pass through that class.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GameTimelinePresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GameTimelineView$$State();
  }
}
