/*
 * Supplies a new MonthRatingView$$State for MonthRatingPresenter; this is the object getViewState
 * returns, and it relays commands to the attached views.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class MonthRatingPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    MonthRatingView$$State vS = new MonthRatingView$$State();
    return vS;
  }
}
