/*
 * Supplies the MVP library with the single presenter field of NavigationBottomFragment:
 * getPresenterFields lists it, providePresenter creates the presenter, and bind writes that
 * presenter into the fragment's mPresenter.
 */
package ru.zenrovik.android.ui.tabs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NavigationBottomFragment$$PresentersBinder extends PresenterBinder<NavigationBottomFragment> {


    @Override
    public List<PresenterField<NavigationBottomFragment>> getPresenterFields() {
        List<PresenterField<NavigationBottomFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }



    public class mPresenterBinder extends PresenterField<NavigationBottomFragment> {
        public mPresenterBinder() {
            super("mPresenter",null,NavigationBottomPresenter.class);
        }

        @Override
        public void bind(NavigationBottomFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever builds a
            // NavigationBottomPresenter.
            target.mPresenter = (NavigationBottomPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NavigationBottomFragment delegated) {
            return new NavigationBottomPresenter();
        }
    }
}
