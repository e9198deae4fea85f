/*
 * Binds a SchedulePresenter into a ScheduleFragment for the MVP library. getPresenterFields hands
 * back one PresenterField; providePresenter creates the presenter with a plain constructor, and
 * bind assigns it to the fragment's mPresenter field by cast.
 */
package ru.zenrovik.android.ui.schedule;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment$$PresentersBinder extends PresenterBinder<ScheduleFragment> {

    @Override
    public List<PresenterField<ScheduleFragment>> getPresenterFields() {

        // Capacity 1 matches the single injected field described below.
        List<PresenterField<ScheduleFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<ScheduleFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, SchedulePresenter.class);
        }

        @Override
        public void bind(ScheduleFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter, which only
            // creates SchedulePresenter.
            target.mPresenter = (SchedulePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ScheduleFragment target) {
            return new SchedulePresenter();
        }
    }

}
