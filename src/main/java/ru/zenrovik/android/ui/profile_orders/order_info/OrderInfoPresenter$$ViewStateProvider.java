/*
 * Supplies the view state object for OrderInfoPresenter: each getViewState call returns a new
 * OrderInfoView$$State, through which the presenter's view calls reach the fragment.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OrderInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    public OrderInfoPresenter$$ViewStateProvider() {

    }

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {

        MvpViewState<? extends MvpView> viewState;

        viewState = new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoView$$State();


        return viewState;
    }
}
