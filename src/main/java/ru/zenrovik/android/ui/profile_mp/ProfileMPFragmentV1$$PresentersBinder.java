/*
 * Lists the fragment's only presenter field for the MVP library. getPresenterFields returns one
 * field descriptor. Its providePresenter builds a new ProfileMPPresenter, and its bind writes the
 * presenter it is given into the fragment's package-visible mPresenter. That field must therefore
 * stay non-private and keep that type.
 */
package ru.zenrovik.android.ui.profile_mp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileMPFragmentV1$$PresentersBinder extends PresenterBinder<ProfileMPFragmentV1> {

    @Override
    public List<PresenterField<ProfileMPFragmentV1>> getPresenterFields() {
        List<PresenterField<ProfileMPFragmentV1>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }


    public class mPresenterBinder extends PresenterField<ProfileMPFragmentV1> {
        public mPresenterBinder() {
            super("mPresenter", null, ProfileMPPresenter.class);
        }

        @Override
        public void bind(ProfileMPFragmentV1 target, MvpPresenter presenter) {
            // The cast expects the presenter handed in here to be the kind that providePresenter
            // creates.
            target.mPresenter = (ProfileMPPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileMPFragmentV1 target) {
            return new ProfileMPPresenter();
        }

    }
}
