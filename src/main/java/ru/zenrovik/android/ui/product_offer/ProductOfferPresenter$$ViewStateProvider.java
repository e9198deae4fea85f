/*
 * Supplies Moxy with a new ProductOfferView$$State on every getViewState call, and the presenter's
 * view commands pass through that object.
 */
package ru.zenrovik.android.ui.product_offer;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProductOfferPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ProductOfferView$$State();
	}
}
