/*
 * Supplies the MVP library with the view state for ProfilePresenter, returning a new
 * ProfileView$$State on each call.
 */
package ru.zenrovik.android.ui.profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProfileView$$State();
  }
}
