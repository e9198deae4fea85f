/*
 * Tells the MVP library how to supply and attach the presenter for CartFragmentV1. It declares a
 * single presenter field named mPresenter, with no tag and of type CartPresenterV1. When asked, it
 * creates a new CartPresenterV1 and assigns it directly into the fragment's field.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CartFragmentV1$$PresentersBinder extends PresenterBinder<CartFragmentV1> {
    @Override
    public List<PresenterField<CartFragmentV1>> getPresenterFields() {
        List<PresenterField<CartFragmentV1>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<CartFragmentV1> {
        public mPresenterBinder() {
            super(
                    "mPresenter",
                    null,
                    CartPresenterV1.class
            );
        }

        @Override
        public void bind(CartFragmentV1 delegated, MvpPresenter presenter) {
            // The cast only holds if the library passes back an instance made by providePresenter
            // below.
            delegated.mPresenter = (CartPresenterV1) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartFragmentV1 delegated) {
            return new CartPresenterV1();
        }
    }
}
