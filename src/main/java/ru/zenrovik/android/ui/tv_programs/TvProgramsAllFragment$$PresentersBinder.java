/*
 * Tells the com.arellomobile.mvp presenter machinery how to fill the fragment's mPresenter field.
 * getPresenterFields returns a one-element list describing that field. The field's
 * providePresenter builds a new TvProgramsPresenter, and its bind stores whichever presenter it is
 * handed into the fragment.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TvProgramsAllFragment$$PresentersBinder extends PresenterBinder<TvProgramsAllFragment> {

    @Override
    public List<PresenterField<TvProgramsAllFragment>> getPresenterFields() {
        List<PresenterField<TvProgramsAllFragment>> presenters = new ArrayList<>(1);
        presenters.add(new TvProgramsAllFragment$$PresentersBinder.mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<TvProgramsAllFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, TvProgramsPresenter.class);
        }

        @Override
        public void bind(TvProgramsAllFragment target, MvpPresenter presenter) {
            // The cast expects the presenter built by providePresenter; a presenter of any other
            // class would throw ClassCastException here.
            target.mPresenter = (TvProgramsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TvProgramsAllFragment target) {
            return new TvProgramsPresenter();
        }
    }

}
