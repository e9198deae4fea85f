/*
 * Gives Moxy the view state for PurchaseFPresenter, creating a new PurchaseFView$$State on each
 * call.
 */
package ru.zenrovik.android.ui.purchase;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PurchaseFPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PurchaseFView$$State();
    }
}
