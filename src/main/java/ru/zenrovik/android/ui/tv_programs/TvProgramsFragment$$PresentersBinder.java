/*
 * Describes the fragment's one presenter field to Moxy. mRPresenterBinder names the field
 * "mRPresenter", creates a fresh TvProgramsPresenter when one is needed, and writes the instance
 * straight into the fragment.
 */
package ru.zenrovik.android.ui.tv_programs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TvProgramsFragment$$PresentersBinder extends PresenterBinder<TvProgramsFragment> {

    @Override
    public List<PresenterField<TvProgramsFragment>> getPresenterFields() {
        List<PresenterField<TvProgramsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mRPresenterBinder());

        return presenters;
    }

    public class mRPresenterBinder extends PresenterField<TvProgramsFragment> {
        public mRPresenterBinder() {
            super("mRPresenter", null, TvProgramsPresenter.class);
        }

        @Override
        public void bind(TvProgramsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a TvProgramsPresenter.
            // This assignment is why the fragment's mRPresenter field cannot be private.
            target.mRPresenter = (TvProgramsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TvProgramsFragment target) {
            return new TvProgramsPresenter();
        }
    }
}
