/*
 * Tells the MVP library how to fill ProfilePPVFragment's presenter field. getPresenterFields
 * returns one descriptor, which creates a new ProfilePPVPresenter on request and writes it into
 * the fragment's mPresenter.
 */
package ru.zenrovik.android.ui.profile_ppv;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfilePPVFragment$$PresentersBinder extends PresenterBinder<ProfilePPVFragment> {

    @Override
    public List<PresenterField<ProfilePPVFragment>> getPresenterFields() {
        List<PresenterField<ProfilePPVFragment>> list = new ArrayList<>(1);
                list.add(new mPresenterBinder());
        return list;
    }

    
    public class mPresenterBinder extends PresenterField<ProfilePPVFragment> {
        
        public mPresenterBinder() {
            super("mPresenter", null, ProfilePPVPresenter.class);
        }

        @Override
        public void bind(ProfilePPVFragment target, MvpPresenter presenter) {
            // The cast requires the supplied presenter to be a ProfilePPVPresenter, which is the
            // type providePresenter creates.
            target.mPresenter = (ProfilePPVPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfilePPVFragment delegated) {
            return new ProfilePPVPresenter();
        }
    }

}
