/*
 * Tells the Moxy MVP library how to fill the fragment's presenter field. It lists a single field
 * descriptor, which creates a ProfileMPWebPresenter when the library asks for a new one and then
 * writes the instance into ProfileMPWebFragment.mPresenter.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileMPWebFragment$$PresentersBinder extends PresenterBinder<ProfileMPWebFragment> {

    @Override
    public List<PresenterField<ProfileMPWebFragment>> getPresenterFields() {
        List<PresenterField<ProfileMPWebFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<ProfileMPWebFragment> {
        public mPresenterBinder() {
            // Registers the field name "mPresenter", passes no custom tag and gives the presenter
            // class the library should expect.
            super("mPresenter", null, ProfileMPWebPresenter.class);
        }


        @Override
        public void bind(ProfileMPWebFragment target, MvpPresenter presenter) {
            // The cast matches the type that providePresenter returns.
            target.mPresenter = (ProfileMPWebPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(ProfileMPWebFragment delegated) {
            return new ProfileMPWebPresenter();
        }
    }
}
