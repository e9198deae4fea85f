/*
 * Tells Moxy how to fill MonthsRatingFragment's mPresenter field. getPresenterFields returns one
 * field binder; its providePresenter creates a new MonthRatingPresenter, and its bind stores that
 * presenter in the fragment through a cast.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MonthsRatingFragment$$PresentersBinder extends PresenterBinder<MonthsRatingFragment> {

    public class mPresenterBinder extends PresenterField<MonthsRatingFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, MonthRatingPresenter.class);
        }

        @Override
        public void bind(MonthsRatingFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter, the only source shown, returns a
            // MonthRatingPresenter.
            target.mPresenter = (MonthRatingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MonthsRatingFragment target) {
            return new MonthRatingPresenter();
        }
    }

    @Override
    public List<PresenterField<MonthsRatingFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the fragment declares.
        List<PresenterField<MonthsRatingFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
