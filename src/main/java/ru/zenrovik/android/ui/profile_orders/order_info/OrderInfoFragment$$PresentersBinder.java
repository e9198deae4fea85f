/*
 * Tells the MVP library how to supply the presenter for OrderInfoFragment and attach it. One field
 * description names the mPresenter field and the OrderInfoPresenter class, creates a fresh
 * presenter on request and writes it into the fragment.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoFragment$$PresentersBinder extends PresenterBinder<OrderInfoFragment> {

    public class mPresenterBinder extends PresenterField<ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter.class);
        }

        @Override
        public void bind(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast is unchecked; the library passes in the presenter it holds for this field.
            target.mPresenter = (ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment target) {
            // Each call builds a new presenter, and its constructor pulls its dependencies from
            // the app component.
            return new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter();
        }
    }

    @Override
    public List<PresenterField<OrderInfoFragment>> getPresenterFields() {
        List<PresenterField<OrderInfoFragment>> presenters = new ArrayList<>(1);
        presenters.add(new OrderInfoFragment$$PresentersBinder.mPresenterBinder());
        return presenters;
    }
}
