/*
 * Gives Moxy the view state for PurchasePPVPresenter; each call builds a new
 * PurchasePPVView$$State.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PurchasePPVPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.zenrovik.android.ui.purchase_ppv.PurchasePPVView$$State();
    }
}
