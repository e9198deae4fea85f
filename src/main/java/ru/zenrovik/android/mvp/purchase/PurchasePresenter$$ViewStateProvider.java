/*
 * Returns a new PurchaseView$$State on each call; the MVP library uses that object to hold and
 * replay view commands for PurchasePresenter's views.
 */
package ru.zenrovik.android.mvp.purchase;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PurchasePresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new PurchaseView$$State();
    }
}
