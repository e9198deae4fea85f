/*
 * Moxy uses this binder to fill the fragment's presenter field. It declares a single presenter
 * field named mPresenter of type ProfileSubscribePresenter with a null tag. Moxy obtains the
 * instance through the fragment's own provider method and writes it back into the field.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfileSubscribeFragment$$PresentersBinder extends PresenterBinder<ProfileSubscribeFragment> {
    @Override
    public List<PresenterField<ProfileSubscribeFragment>> getPresenterFields() {
        List<PresenterField<ProfileSubscribeFragment>> presenters = new ArrayList<>(1);
        PresenterField<ProfileSubscribeFragment> presenterField;

        presenterField = new mPresenterBinder();
        presenters.add(presenterField);

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<ProfileSubscribeFragment> {
        public mPresenterBinder() {
            // The field name, the null tag and the presenter class are given here. Moxy uses them
            // to look up the presenter or create one.
            super("mPresenter", null, ProfileSubscribePresenter.class);
        }

        @Override
        public void bind(ProfileSubscribeFragment target, MvpPresenter presenter) {
            target.mPresenter = (ProfileSubscribePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileSubscribeFragment target) {
            // The presenter is built by the fragment's @ProvidePresenter method, so it receives
            // the fragment's injected purchaseEvent.
            return target.providePresenter();
        }
    }
}
