/*
 * Attaches a ProfileSmartTVPresenter to ProfileSmartTVFragment. Its one PresenterField carries the
 * tag "mPresenter": providePresenter makes the presenter and bind places it in the fragment.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileSmartTVFragment$$PresentersBinder extends PresenterBinder<ProfileSmartTVFragment> {

    @Override
    public List<PresenterField<ProfileSmartTVFragment>> getPresenterFields() {
        List<PresenterField<ProfileSmartTVFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ProfileSmartTVFragment> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    ProfileSmartTVPresenter.class);
        }

        @Override
        public void bind(ProfileSmartTVFragment target, MvpPresenter presenter)
        {
            // Throws ClassCastException if handed a presenter of another class. The fragment's
            // field stays package-visible so this assignment compiles.
            target.mPresenter = (ProfileSmartTVPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileSmartTVFragment delegated)
        {
            // Returns a new presenter per call and ignores the fragment argument.
            return new ProfileSmartTVPresenter();
        }
    }
}
