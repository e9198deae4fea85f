/*
 * Tells the MVP library that the fragment's mPresenter field is to be filled. getPresenterFields
 * returns one field description: its providePresenter builds a new ProductsV1Presenter, and its
 * bind casts the presenter the library hands back and writes it into that field.
 */
package ru.zenrovik.android.shop.ui.products_v1;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProductsV1Fragment$$PresentersBinder extends PresenterBinder<ProductsV1Fragment> {
    public ProductsV1Fragment$$PresentersBinder() {
    }

    public List<PresenterField<ProductsV1Fragment>> getPresenterFields() {
        ArrayList binders = new ArrayList(1);
        binders.add(new ProductsV1Fragment$$PresentersBinder.mPresenterBinder());
        return binders;
    }

    public class mPresenterBinder extends PresenterField<ProductsV1Fragment> {
        public mPresenterBinder() {
            super("mPresenter", (String)null, ProductsV1Presenter.class);
        }

        public void bind(ProductsV1Fragment target, MvpPresenter presenter) {
            target.mPresenter = (ProductsV1Presenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ProductsV1Fragment delegated) {
            return new ProductsV1Presenter();
        }
    }
}
