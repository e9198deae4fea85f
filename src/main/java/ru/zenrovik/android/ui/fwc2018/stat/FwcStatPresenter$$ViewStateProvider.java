/*
 * Gives the MVP library the view state for FwcStatPresenter: a new FwcStatView$$State that relays
 * the presenter's calls to the fragment.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FwcStatPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FwcStatView$$State();
  }
}
