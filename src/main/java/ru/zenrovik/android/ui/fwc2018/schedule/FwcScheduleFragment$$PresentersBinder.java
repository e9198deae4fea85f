/*
 * Connects FwcScheduleFragment to its presenter. getPresenterFields returns a one-item list
 * describing the field tagged "mPresenter", providePresenter makes a new FwcSchedulePresenter, and
 * bind stores the presenter in the fragment.
 */
package ru.zenrovik.android.ui.fwc2018.schedule;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FwcScheduleFragment$$PresentersBinder extends PresenterBinder<FwcScheduleFragment> {

    @Override
    public List<PresenterField<FwcScheduleFragment>> getPresenterFields() {
        List<PresenterField<FwcScheduleFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<FwcScheduleFragment> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    FwcSchedulePresenter.class);
        }

        @Override
        public void bind(FwcScheduleFragment target, MvpPresenter presenter)
        {
            // The cast throws ClassCastException for a presenter of any other class. The fragment
            // field must stay non-private so this class, in the same package, can assign it.
            target.mPresenter = (FwcSchedulePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FwcScheduleFragment delegated)
        {
            // Returns a fresh presenter on every call and does not read the fragment passed in.
            return new FwcSchedulePresenter();
        }
    }
}
