/*
 * Supplies the view state for ProductsPresenter: each getViewState call returns a new
 * ProductsView$$State that passes commands to attached views.
 */
package ru.zenrovik.android.shop.ui.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ProductsView$$State();
	}
}
