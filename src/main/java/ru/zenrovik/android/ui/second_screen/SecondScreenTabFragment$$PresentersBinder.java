/*
 * Tells Moxy how to create and attach the presenter of SecondScreenTabFragment. It declares one
 * field, mPresenter, builds a new SecondScreenPresenter for it and writes the result straight into
 * the fragment.
 */
package ru.zenrovik.android.ui.second_screen;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SecondScreenTabFragment$$PresentersBinder extends PresenterBinder<SecondScreenTabFragment> {

    @Override
    public List<PresenterField<SecondScreenTabFragment>> getPresenterFields() {
        List<PresenterField<SecondScreenTabFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<SecondScreenTabFragment> {
        public mPresenterBinder() {
            // Passes the field name, no tag and the presenter class.
            super("mPresenter", null, SecondScreenPresenter.class);
        }

        @Override
        public void bind(SecondScreenTabFragment target, MvpPresenter presenter) {
            // Direct field write, so mPresenter must stay non-private in the fragment.
            target.mPresenter = (SecondScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SecondScreenTabFragment delegated) {
            return new SecondScreenPresenter();
        }
    }

}
