/*
 * Gives Moxy a new ProductV1View$$State on each getViewState call, to serve as the presenter's
 * view state.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductV1Presenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductV1View$$State();
  }
}
