/*
 * Supplies a new CreateOrderView$$State whenever the MVP library asks for this presenter's view
 * state, so every presenter call to the view passes through that recorder.
 */
package ru.zenrovik.android.tickets.ui.createOrder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateOrderPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState<CreateOrderView> mvpViewState = new CreateOrderView$$State();
        return mvpViewState;
    }
}
