/*
 * Tells the MVP library how to supply ShopPurchaseV1Fragment with its presenter.
 * getPresenterFields returns a single descriptor for the mPresenter field. The library calls
 * providePresenter to create a fresh ShopPurchaseV1Presenter, then calls bind to cast it and store
 * it in the fragment.
 */
package ru.zenrovik.android.shop.ui.purchase;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ShopPurchaseV1Fragment$$PresentersBinder extends PresenterBinder<ShopPurchaseV1Fragment> {

    public class mPresenterBinder extends PresenterField<ShopPurchaseV1Fragment> {
        public mPresenterBinder() {
            super(
                    "mPresenter",
                    null,
                    ShopPurchaseV1Presenter.class
            );
        }

        @Override
        public void bind(ShopPurchaseV1Fragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates this presenter type.
            target.mPresenter = (ShopPurchaseV1Presenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShopPurchaseV1Fragment target) {
            return new ShopPurchaseV1Presenter();
        }
    }

    @Override
    public List<PresenterField<ShopPurchaseV1Fragment>> getPresenterFields() {
        // Sized one because the fragment has exactly one injected presenter field.
        List<PresenterField<ShopPurchaseV1Fragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
