/*
 * Supplies the view state for the highlights presenter, and every getViewState call returns a new
 * RPLHighlightsView$$State.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLHighlightsPresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override public MvpViewState<? extends MvpView> getViewState()
  {
    return new RPLHighlightsView$$State();
  }
}
