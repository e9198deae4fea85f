/*
 * Tells the Moxy library how to supply and attach the fragment's one presenter field, mPresenter,
 * of type TournamentsPresenter, with no tag.
 */
package ru.zenrovik.android.ui.tournaments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class TournamentsFragment$$PresentersBinder extends PresenterBinder<TournamentsFragment> {

    /**
     * The fragment receives its presenter through bind, so the field is set by Moxy rather than by
     * the fragment.
     */
    public class mPresenterBinder extends PresenterField<TournamentsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, TournamentsPresenter.class);
        }

        @Override
        public void bind(TournamentsFragment target, MvpPresenter presenter) {
            target.mPresenter = (TournamentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TournamentsFragment target) {
            // Called when Moxy needs a new presenter for the fragment; it takes no arguments from
            // the fragment.
            return new TournamentsPresenter();
        }
    }

    @Override
    public List<PresenterField<TournamentsFragment>> getPresenterFields() {
        List<PresenterField<TournamentsFragment>> presenterFields = new ArrayList<>(1);

        presenterFields.add(new mPresenterBinder());

        return presenterFields;
    }

}
