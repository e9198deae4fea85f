/*
 * Binds the fragment's single presenter field for the MVP library, which reads these field
 * binders, asks each to create a presenter and then hands it back through bind for assignment.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLScheduleFragment$$PresentersBinder extends PresenterBinder<RPLScheduleFragment> {
    @Override
    public List<PresenterField<RPLScheduleFragment>> getPresenterFields() {
        List<PresenterField<RPLScheduleFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<RPLScheduleFragment> {
        public mPresenterBinder() {
            // Field named "mPresenter", null tag, presenter class RPLSchedulePresenter.
            super("mPresenter", null, RPLSchedulePresenter.class);
        }

        @Override
        public void bind(RPLScheduleFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLSchedulePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLScheduleFragment target) {
            // A fresh presenter with no arguments, created when the library needs one.
            return new RPLSchedulePresenter();
        }
    }

}
