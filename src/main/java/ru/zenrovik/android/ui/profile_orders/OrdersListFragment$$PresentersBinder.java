/*
 * Tells Moxy how to fill the fragment's presenter field: getPresenterFields reports one field,
 * mPresenter, whose binder creates an OrdersListPresenter and assigns it into the fragment.
 */
package ru.zenrovik.android.ui.profile_orders;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class OrdersListFragment$$PresentersBinder extends PresenterBinder<OrdersListFragment> {
    @Override
    public List<PresenterField<OrdersListFragment>> getPresenterFields() {
        List<PresenterField<OrdersListFragment>> allPresenters = new ArrayList<>(1);

        PresenterField<OrdersListFragment> presenterField = new mPresenterBinder();
        allPresenters.add(presenterField);

        return allPresenters;
    }

    public class mPresenterBinder extends PresenterField<OrdersListFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, OrdersListPresenter.class);
        }

        @Override
        public void bind(OrdersListFragment target, MvpPresenter presenter) {
            // Writes straight into the package-private field, so the fragment and this binder must
            // stay in the same package.
            target.mPresenter = (OrdersListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OrdersListFragment target) {
            // Each call builds a fresh presenter through its no-argument constructor, which
            // injects its own dependencies.
            return new OrdersListPresenter();
        }
    }
}
