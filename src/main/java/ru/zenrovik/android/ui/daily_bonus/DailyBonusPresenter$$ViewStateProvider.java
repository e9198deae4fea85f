/*
 * Supplies the presenter's view state: each getViewState call builds a new DailyBonusView$$State
 * that relays commands to attached views.
 */
package ru.zenrovik.android.ui.daily_bonus;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DailyBonusPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DailyBonusView$$State();
  }
}
