/*
 * Supplies the MVP library with the fragment's one presenter field. getPresenterFields returns a
 * single descriptor, which creates a new ProfileMPPresenter when one is needed and writes the
 * presenter it is given into the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.profile_mp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileMPFragment$$PresentersBinder extends PresenterBinder<ProfileMPFragment> {

    @Override
    public List<PresenterField<ProfileMPFragment>> getPresenterFields() {
        List<PresenterField<ProfileMPFragment>> presenters = new ArrayList<PresenterField<ProfileMPFragment>>(1);

        PresenterField<ProfileMPFragment> presenterField;

        presenterField = new mPresenterBinder();
        presenters.add(presenterField);

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ProfileMPFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, ProfileMPPresenter.class);
        }

        @Override
        public void bind(ProfileMPFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being of the ProfileMPPresenter class declared in
            // the constructor above.
            target.mPresenter = (ProfileMPPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileMPFragment target) {
            return new ProfileMPPresenter();
        }
    }
}
