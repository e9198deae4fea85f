/*
 * Gives Moxy the view state for NavigateToShopPresenter: a NavigateToShopView$$State that relays
 * commands from the presenter to any attached views.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NavigateToShopPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NavigateToShopView$$State();
    }
}
