/*
 * Gives ShopListPresenter a new ShopListView$$State as its view state, which is the object
 * getViewState() returns.
 */
package ru.zenrovik.android.shop.ui.shopList;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShopListPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
     return new ShopListView$$State();
  }
}
