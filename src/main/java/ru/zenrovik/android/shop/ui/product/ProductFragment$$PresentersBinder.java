/*
 * Tells the Moxy delegate how to fill ProductFragment's presenter field. getPresenterFields
 * returns a single PresenterField for mPresenter. That field's providePresenter builds a new
 * ProductPresenter, and bind writes the presenter the delegate supplies into the fragment.
 */
package ru.zenrovik.android.shop.ui.product;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ProductFragment$$PresentersBinder extends PresenterBinder<ProductFragment> {
    @Override
    public List<PresenterField<ProductFragment>> getPresenterFields() {
        List<PresenterField<ProductFragment>> presenters = new ArrayList<PresenterField<ProductFragment>>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ProductFragment> {
        public mPresenterBinder() {
            // Registers the field by its name and the ProductPresenter class. The null second
            // argument is passed on unchanged.
            super("mPresenter", null, ProductPresenter.class);
        }

        @Override
        public void bind(ProductFragment target, MvpPresenter presenter) {
            // The cast assumes the delegate hands over a ProductPresenter, such as one made by
            // providePresenter below.
            target.mPresenter = (ProductPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductFragment delegated) {
            return new ProductPresenter();
        }

    }
}
