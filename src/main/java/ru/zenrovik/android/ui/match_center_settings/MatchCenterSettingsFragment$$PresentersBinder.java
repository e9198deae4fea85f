/*
 * Connects the fragment's mPresenter field to the Moxy presenter system. getPresenterFields
 * returns a single PresenterField descriptor tagged "mPresenter". Its providePresenter delegates
 * to the fragment's own providePresenter(), and bind casts the presenter and stores it directly in
 * that field.
 */
package ru.zenrovik.android.ui.match_center_settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MatchCenterSettingsFragment$$PresentersBinder extends PresenterBinder<MatchCenterSettingsFragment> {

    @Override
    public List<PresenterField<MatchCenterSettingsFragment>> getPresenterFields() {
        List<PresenterField<MatchCenterSettingsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<MatchCenterSettingsFragment> {
        public mPresenterBinder() {
            // The null argument means no presenter id is given, and the class argument fixes the
            // type that bind casts to.
            super("mPresenter", null, MatchCenterSettingsPresenter.class);
        }

        @Override
        public void bind(MatchCenterSettingsFragment target, MvpPresenter presenter) {
            target.mPresenter = (MatchCenterSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MatchCenterSettingsFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
