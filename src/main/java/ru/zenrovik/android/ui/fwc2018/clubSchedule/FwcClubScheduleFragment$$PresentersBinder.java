/*
 * Tells Moxy how to create and bind the presenter of FwcClubScheduleFragment: one PresenterField
 * for mPresenter, which builds a new FwcClubSchedulePresenter with its no-argument constructor and
 * assigns it to the fragment.
 */
package ru.zenrovik.android.ui.fwc2018.clubSchedule;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcClubScheduleFragment$$PresentersBinder extends PresenterBinder<FwcClubScheduleFragment> {
    @Override
    public List<PresenterField<FwcClubScheduleFragment>> getPresenterFields() {
        List<PresenterField<FwcClubScheduleFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;

    }

    public class mPresenterBinder extends PresenterField<FwcClubScheduleFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, FwcClubSchedulePresenter.class);
        }

        @Override
        public void bind(FwcClubScheduleFragment target, MvpPresenter presenter) {
            // The cast expects the instance that providePresenter built; mPresenter is
            // package-private, so this class in the same package can assign it directly.
            target.mPresenter = (FwcClubSchedulePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcClubScheduleFragment target) {
            return new FwcClubSchedulePresenter();
        }
    }
}
