/*
 * Supplies PurchaseVIPView$$State as the view state the library pairs with PurchaseVIPPresenter.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PurchaseVIPPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PurchaseVIPView$$State();
    }
}
