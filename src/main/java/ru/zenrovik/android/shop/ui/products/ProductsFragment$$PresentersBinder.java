/*
 * Tells the MVP library how to create a ProductsFragment's presenter and set it on the fragment.
 * Its single field descriptor is registered under the tag "mPresenter" for ProductsPresenter. The
 * library calls providePresenter to get a new instance and bind to assign it, which is why the
 * fragment's field is not private.
 */
package ru.zenrovik.android.shop.ui.products;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProductsFragment$$PresentersBinder extends PresenterBinder<ProductsFragment> {

    public class mPresenterBinder extends PresenterField<ProductsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ProductsFragment target, MvpPresenter presenter) {
            target.mPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductsFragment target) {
            return new ProductsPresenter();
        }
    }

    @Override
    public List<PresenterField<ProductsFragment>> getPresenterFields() {
        // The list has exactly one entry because the fragment has one injected presenter.
        ArrayList<PresenterField<ProductsFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }
}
