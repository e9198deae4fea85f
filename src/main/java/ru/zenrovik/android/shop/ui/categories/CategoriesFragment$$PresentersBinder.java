/*
 * Tells the Moxy presenter delegate how to fill CategoriesFragment's mPresenter field: it lists
 * one presenter field, creates a new CategoriesPresenter when one is needed, and assigns the
 * instance to the fragment.
 */
package ru.zenrovik.android.shop.ui.categories;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment$$PresentersBinder extends PresenterBinder<CategoriesFragment> {

    @Override
    public List<PresenterField<CategoriesFragment>> getPresenterFields() {
        List<PresenterField<CategoriesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<CategoriesFragment> {
        public mPresenterBinder() {
            // The tag "mPresenter" names this field's presenter, and the class says which
            // presenter type it holds.
            super("mPresenter", null, CategoriesPresenter.class);
        }

        @Override
        public void bind(CategoriesFragment target, MvpPresenter presenter) {
            // Writes the field directly, which works because mPresenter is package-private and
            // this class is in the same package.
            target.mPresenter = (CategoriesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CategoriesFragment target) {
            return new CategoriesPresenter();
        }
    }

}
