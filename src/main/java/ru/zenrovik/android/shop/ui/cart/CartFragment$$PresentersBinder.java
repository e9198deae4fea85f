/*
 * Lets the Moxy MVP library fill CartFragment's mPresenter. getPresenterFields reports one field
 * descriptor: its providePresenter creates a new CartPresenter, and its bind casts the presenter
 * the library hands back and stores it in the fragment. bind writes the package-private field
 * directly, so this class has to stay in the fragment's package.
 */
package ru.zenrovik.android.shop.ui.cart;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CartFragment$$PresentersBinder extends PresenterBinder<CartFragment> {

    @Override
    public List<PresenterField<CartFragment>> getPresenterFields() {
        List<PresenterField<CartFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public CartFragment$$PresentersBinder() {
    }

    public class mPresenterBinder extends PresenterField<CartFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, CartPresenter.class);
        }

        @Override
        public void bind(CartFragment target, MvpPresenter presenter) {
            target.mPresenter = (CartPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartFragment delegated) {
            return new CartPresenter();
        }
    }
}
