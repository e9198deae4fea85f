/*
 * Tells Moxy how to supply the fragment's presenter. It returns a single field descriptor that
 * creates a ShopsFeedPresenter on request and writes that instance into the fragment's mPresenter
 * field, so the field cannot be private.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class ShopsFeedFragment$$PresentersBinder extends PresenterBinder<ShopsFeedFragment> {
    @Override
    public List<PresenterField<ShopsFeedFragment>> getPresenterFields() {
        List<PresenterField<ShopsFeedFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ShopsFeedFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ShopsFeedPresenter.class);
        }

        @Override
        public void bind(ShopsFeedFragment target, MvpPresenter presenter) {
            target.mPresenter = (ShopsFeedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShopsFeedFragment target) {
            // The no-argument constructor runs the app component injection, so the new presenter
            // arrives with its dependencies already set.
            return new ShopsFeedPresenter();
        }
    }
}
