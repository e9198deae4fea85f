/*
 * Gives the presenter library a new SubscribesView state object to sit between SubscribesPresenter
 * and its views.
 */
package ru.zenrovik.android.ui.subscribes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SubscribesPresenter$$ViewStateProvider extends ViewStateProvider {
  public MvpViewState<? extends MvpView> getViewState() {
    return new ru.zenrovik.android.ui.subscribes.SubscribesView$$State();
  }
}
