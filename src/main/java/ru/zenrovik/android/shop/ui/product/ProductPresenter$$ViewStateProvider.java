/*
 * Supplies the presenter's view state: each getViewState call here builds a new
 * ProductView$$State, which records and forwards view commands.
 */
package ru.zenrovik.android.shop.ui.product;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductView$$State();
  }
}
