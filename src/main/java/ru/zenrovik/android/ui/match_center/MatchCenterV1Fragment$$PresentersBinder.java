/*
 * Tells the MVP library how to fill MatchCenterV1Fragment.mPresenter. getPresenterFields returns
 * one field descriptor: its providePresenter asks the fragment to build the presenter, and its
 * bind casts the presenter back to MatchCenterPresenter and stores it in the fragment.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MatchCenterV1Fragment$$PresentersBinder extends PresenterBinder<MatchCenterV1Fragment> {
    @Override
    public List<PresenterField<MatchCenterV1Fragment>> getPresenterFields() {
        List<PresenterField<MatchCenterV1Fragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<MatchCenterV1Fragment> {
        public mPresenterBinder() {
            // The tag matches the field name, null is passed as the second argument, and the class
            // tells the library which presenter type this field holds.
            super("mPresenter", null, MatchCenterPresenter.class);
        }

        @Override
        public void bind(MatchCenterV1Fragment target, MvpPresenter presenter) {
            target.mPresenter = (MatchCenterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MatchCenterV1Fragment target) {
            return target.providePresenter();
        }
    }
}
