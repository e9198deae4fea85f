/*
 * Supplies the view state for the main presenter: each getViewState call builds a new
 * RPLMainView$$State instance.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RPLMainPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RPLMainView$$State();
  }
}
