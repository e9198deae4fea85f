/*
 * Tells the MVP library how to fill DailyBonusFragment.mPresenter. getPresenterFields returns one
 * field descriptor. Its providePresenter creates a new DailyBonusPresenter when one is needed, and
 * its bind casts that presenter and writes it into the fragment.
 */
package ru.zenrovik.android.ui.daily_bonus;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class DailyBonusFragment$$PresentersBinder extends PresenterBinder<DailyBonusFragment> {

    @Override
    public List<PresenterField<DailyBonusFragment>> getPresenterFields() {
        List<PresenterField<DailyBonusFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<DailyBonusFragment> {

        public mPresenterBinder() {
            // The descriptor names the field "mPresenter", has a null tag and gives the presenter
            // class. Because bind assigns the field from this class, the fragment's field cannot
            // be private.
            super("mPresenter", null, DailyBonusPresenter.class);
        }

        @Override
        public void bind(DailyBonusFragment target, MvpPresenter presenter) {
            target.mPresenter = (DailyBonusPresenter)presenter;

        }

        @Override
        public MvpPresenter<?> providePresenter(DailyBonusFragment target) {
            return new DailyBonusPresenter();
        }
    }
}
