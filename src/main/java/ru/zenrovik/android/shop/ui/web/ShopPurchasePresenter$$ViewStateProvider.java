/*
 * Gives Moxy a new ShopPurchaseView$$State on each call; that state records and replays view
 * commands.
 */
package ru.zenrovik.android.shop.ui.web;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShopPurchasePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ShopPurchaseView$$State();
    }
}
