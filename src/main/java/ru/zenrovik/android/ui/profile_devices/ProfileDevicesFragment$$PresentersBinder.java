/*
 * Tells the MVP library which presenter field ProfileDevicesFragment has and how to fill it: one
 * PresenterField for mPresenter that creates a ProfileDevicesPresenter and writes it into the
 * fragment.
 */
package ru.zenrovik.android.ui.profile_devices;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileDevicesFragment$$PresentersBinder extends PresenterBinder<ProfileDevicesFragment>
{
    @Override
    public List<PresenterField<ProfileDevicesFragment>> getPresenterFields()
    {
        List<PresenterField<ProfileDevicesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ProfileDevicesFragment>
    {
        public mPresenterBinder()
        {
            super("mPresenter", null, ProfileDevicesPresenter.class);
        }

        @Override
        public void bind(ProfileDevicesFragment target, MvpPresenter presenter)
        {
            // The cast matches the type providePresenter creates for this field.
            target.mPresenter = (ProfileDevicesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileDevicesFragment delegate)
        {
            // Builds a new presenter with no arguments; nothing from the fragment is passed in.
            return new ProfileDevicesPresenter();
        }
    }
}
