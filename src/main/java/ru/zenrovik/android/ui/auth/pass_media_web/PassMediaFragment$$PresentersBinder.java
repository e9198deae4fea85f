/*
 * Tells the MVP library how to fill PassMediaFragment's presenter field. The single entry from
 * getPresenterFields supplies a fresh PassMediaPresenter when one is needed, and bind assigns the
 * instance the library hands back to target.presenter.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PassMediaFragment$$PresentersBinder extends PresenterBinder<PassMediaFragment> {
    @Override
    public List<PresenterField<PassMediaFragment>> getPresenterFields()
    {
        List<PresenterField<PassMediaFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PassMediaFragment>
    {
        public presenterBinder()
        {
            super("presenter", null, PassMediaPresenter.class);
        }

        @Override
        public void bind(PassMediaFragment target, MvpPresenter presenter)
        {
            // The cast holds because providePresenter only ever creates PassMediaPresenter
            // objects.
            target.presenter = (PassMediaPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PassMediaFragment delegated)
        {
            return new PassMediaPresenter();
        }
    }
}
