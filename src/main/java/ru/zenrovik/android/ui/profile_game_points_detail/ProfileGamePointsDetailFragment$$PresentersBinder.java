/*
 * Tells the MVP library how to fill the fragment's presenter field. It lists one field,
 * mPresenter, supplies the factory for a new ProfileGamePointsDetailPresenter, and provides the
 * setter that stores the instance the library hands back.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileGamePointsDetailFragment$$PresentersBinder extends PresenterBinder<ProfileGamePointsDetailFragment> {
    @Override
    public List<PresenterField<ProfileGamePointsDetailFragment>> getPresenterFields() {
        List<PresenterField<ProfileGamePointsDetailFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }



    public class mPresenterBinder extends PresenterField<ProfileGamePointsDetailFragment> {

        public mPresenterBinder() {
            // The first argument is the field name, and the last is the presenter class the
            // library expects to store there.
            super("mPresenter", null, ProfileGamePointsDetailPresenter.class);
        }

        @Override
        public void bind(ProfileGamePointsDetailFragment target, MvpPresenter presenter) {
            target.mPresenter = (ProfileGamePointsDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileGamePointsDetailFragment delegated) {

            // Called when the library needs a new instance; the presenter's constructor runs the
            // app's dependency injection itself.
            return  new ProfileGamePointsDetailPresenter();
        }
    }
}
