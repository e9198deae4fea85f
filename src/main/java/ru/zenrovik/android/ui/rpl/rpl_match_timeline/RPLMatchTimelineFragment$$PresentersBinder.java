/*
 * Tells the MVP library how to fill the fragment's mPresenter field. getPresenterFields returns a
 * single field binder: its providePresenter creates a new RPLMatchTimelinePresenter, and its bind
 * casts the presenter the library hands back and stores it on the fragment.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLMatchTimelineFragment$$PresentersBinder extends PresenterBinder<RPLMatchTimelineFragment> {
    @Override
    public List<PresenterField<RPLMatchTimelineFragment>> getPresenterFields() {
        List<PresenterField<RPLMatchTimelineFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());

        return presenters;
    }

    /**
     * Presenter binder for field mPresenter of type ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter
     */
    public class mPresenterBinder extends PresenterField<RPLMatchTimelineFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLMatchTimelinePresenter.class);
        }

        @Override
        public void bind(RPLMatchTimelineFragment target, MvpPresenter presenter) {
            // The cast assumes the library passes back the presenter this binder provided; any
            // other presenter type throws ClassCastException.
            target.mPresenter = (RPLMatchTimelinePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RPLMatchTimelineFragment target) {
            return new RPLMatchTimelinePresenter();
        }
    }
}
