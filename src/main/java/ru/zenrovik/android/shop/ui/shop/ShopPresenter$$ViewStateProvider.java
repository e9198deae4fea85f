/*
 * Supplies a new ShopView$$State as the view state that ShopPresenter sends its view commands
 * through.
 */
package ru.zenrovik.android.shop.ui.shop;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShopPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ShopView$$State();
  }
}
