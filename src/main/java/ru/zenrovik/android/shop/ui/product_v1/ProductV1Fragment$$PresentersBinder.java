/*
 * Tells the MVP library how to create and attach the presenter of ProductV1Fragment.
 * getPresenterFields reports a single field descriptor. Its providePresenter builds a new
 * ProductV1Presenter, and its bind casts the presenter it is handed and stores it in the
 * fragment's mPresenter field.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProductV1Fragment$$PresentersBinder extends PresenterBinder<ProductV1Fragment> {
    @Override
    public List<PresenterField<ProductV1Fragment>> getPresenterFields() {
        List<PresenterField<ProductV1Fragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }
    
    public class mPresenterBinder extends PresenterField<ProductV1Fragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ProductV1Presenter.class);
        }
        
        @Override
        public void bind(ProductV1Fragment target, MvpPresenter presenter) {
           // A presenter of any other type fails here with ClassCastException.
           target.mPresenter = (ProductV1Presenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(ProductV1Fragment delegated) {
            return new ProductV1Presenter();
        }
    }
}
