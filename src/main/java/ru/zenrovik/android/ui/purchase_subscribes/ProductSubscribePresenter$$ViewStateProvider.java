/*
 * Gives Moxy a new ProductSubscribeView$$State on every getViewState call, so the presenter's view
 * commands are recorded and replayed.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductSubscribePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductSubscribeView$$State();
  }
}
