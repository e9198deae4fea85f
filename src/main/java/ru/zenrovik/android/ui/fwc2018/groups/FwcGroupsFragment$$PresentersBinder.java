/*
 * Moxy binder for FwcGroupsFragment. It lists one presenter field, mPresenter, builds a new
 * FwcGroupsPresenter for it through the no-argument constructor, and writes the presenter into the
 * fragment's package-visible field.
 */
package ru.zenrovik.android.ui.fwc2018.groups;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class FwcGroupsFragment$$PresentersBinder extends PresenterBinder<FwcGroupsFragment> {

    @Override
    public List<PresenterField<FwcGroupsFragment>> getPresenterFields() {
        // Capacity one matches the single annotated presenter field in the fragment.
        ArrayList<PresenterField<FwcGroupsFragment>> presenters = new ArrayList<PresenterField<FwcGroupsFragment>>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<FwcGroupsFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, FwcGroupsPresenter.class);
        }

        @Override
        public void bind(FwcGroupsFragment target, MvpPresenter presenter) {
            // The cast holds because this field is declared with FwcGroupsPresenter.class.
            target.mPresenter = (FwcGroupsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcGroupsFragment delegated) {
            return new FwcGroupsPresenter();
        }
    }
}
