/*
 * Supplies the view state for OrdersListPresenter: each call returns a new OrdersListView$$State,
 * which relays the presenter's view calls.
 */
package ru.zenrovik.android.ui.profile_orders;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class OrdersListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OrdersListView$$State();
    }
}
