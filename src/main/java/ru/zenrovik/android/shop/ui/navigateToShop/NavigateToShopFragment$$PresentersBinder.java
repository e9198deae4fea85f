/*
 * Supplies Moxy with the presenter for NavigateToShopFragment. It reports one presenter field,
 * builds a new NavigateToShopPresenter when asked, and writes it into the fragment's mPresenter.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NavigateToShopFragment$$PresentersBinder extends PresenterBinder<NavigateToShopFragment> {
    public class mPresenterBinder extends PresenterField<NavigateToShopFragment> {
        public mPresenterBinder() {
            // "mPresenter" is the field's tag, and the class tells Moxy which presenter type this
            // field holds.
            super("mPresenter", null, NavigateToShopPresenter.class);
        }

        @Override
        public void bind(NavigateToShopFragment target, MvpPresenter presenter) {
            // Direct field access works because mPresenter is package-private and this class
            // shares the fragment's package.
            target.mPresenter = (NavigateToShopPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NavigateToShopFragment delegated) {
            return new NavigateToShopPresenter();
        }
    }

    @Override
    public List<PresenterField<NavigateToShopFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field added below.
        List<PresenterField<NavigateToShopFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
