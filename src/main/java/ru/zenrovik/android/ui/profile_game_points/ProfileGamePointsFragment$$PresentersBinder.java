/*
 * Tells the Moxy MVP library how to create ProfileGamePointsFragment's presenter and attach it.
 * One PresenterField describes the mPresenter field, builds a new ProfileGamePointsPresenter when
 * asked, and writes the instance it is given back into the fragment.
 */
package ru.zenrovik.android.ui.profile_game_points;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileGamePointsFragment$$PresentersBinder extends PresenterBinder<ProfileGamePointsFragment> {

    public class mPresenterBinder extends PresenterField<ProfileGamePointsFragment> {
        public mPresenterBinder() {
            super("mPresenter",null, ProfileGamePointsPresenter.class);
        }

        @Override
        public void bind(ProfileGamePointsFragment target, MvpPresenter presenter) {
            // The cast is unchecked, so the library must only pass presenters of the class named
            // in the constructor above.
            target.mPresenter = (ProfileGamePointsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileGamePointsFragment target) {
            return new ProfileGamePointsPresenter();
        }
    }

    @Override
    public List<PresenterField<ProfileGamePointsFragment>> getPresenterFields() {
        List<PresenterField<ProfileGamePointsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }
}
