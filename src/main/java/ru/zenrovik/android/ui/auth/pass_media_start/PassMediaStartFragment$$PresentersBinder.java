/*
 * Tells the MVP library how to fill the fragment's presenter field. It lists a single field
 * binder, which creates a new PassMediaStartPresenter when asked and stores the presenter it is
 * given in target.presenter.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PassMediaStartFragment$$PresentersBinder extends PresenterBinder<PassMediaStartFragment> {

    public class presenterBinder extends PresenterField<PassMediaStartFragment> {
        public presenterBinder() { super("presenter", null, PassMediaStartPresenter.class); }

        /**
         * The cast matches the presenter class passed to super above.
         */
        @Override
        public void bind(PassMediaStartFragment target, MvpPresenter presenter) { target.presenter = (PassMediaStartPresenter)presenter; }

        /**
         * Builds a fresh presenter on each call; the delegated fragment is not used.
         */
        @Override
        public MvpPresenter<?> providePresenter(PassMediaStartFragment delegated) {
            return (new PassMediaStartPresenter());
        }
    }

    @Override
    public List<PresenterField<PassMediaStartFragment>> getPresenterFields() {
        List<PresenterField<PassMediaStartFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
