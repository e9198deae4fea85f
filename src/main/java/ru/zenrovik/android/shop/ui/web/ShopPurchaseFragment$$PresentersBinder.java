/*
 * Binds the fragment's one @InjectPresenter field for the Moxy MVP framework. getPresenterFields
 * describes that field. When the framework has no stored presenter, providePresenter builds a
 * fresh ShopPurchasePresenter with new, and bind writes it into the fragment.
 */
package ru.zenrovik.android.shop.ui.web;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ShopPurchaseFragment$$PresentersBinder extends PresenterBinder<ShopPurchaseFragment> {

    public  class mPresenterBinder extends PresenterField<ShopPurchaseFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ShopPurchasePresenter.class);
        }

        @Override
        public void bind(ShopPurchaseFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates this type.
            target.mPresenter = (ShopPurchasePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShopPurchaseFragment target) {
            return new ShopPurchasePresenter();
        }
    }

    @Override
    public List<PresenterField<ShopPurchaseFragment>> getPresenterFields() {
        // Capacity 1 matches the single annotated field.
        List<PresenterField<ShopPurchaseFragment>> array = new ArrayList<PresenterField<ShopPurchaseFragment>>(1);

        array.add(new mPresenterBinder());

        return array;
    }
}
