/*
 * Moxy binder for AboutFragment: it reports one presenter field, mPresenter, and tells Moxy how to
 * create an AboutPresenter and how to store it in that field.
 */
package ru.zenrovik.android.ui.about;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment$$PresentersBinder extends PresenterBinder<AboutFragment> {

    @Override
    public List<PresenterField<AboutFragment>> getPresenterFields()
    {
        List<PresenterField<AboutFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<AboutFragment>
    {

        public mPresenterBinder()
        {
            super("mPresenter", null, AboutPresenter.class);
        }

        @Override
        public void bind(AboutFragment target, MvpPresenter presenter)
        {
            // This is a direct field write, so AboutFragment.mPresenter must stay non-private and
            // of type AboutPresenter.
            target.mPresenter = (AboutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutFragment target)
        {
            // Each call builds a new presenter; Moxy decides when to call it.
            return new AboutPresenter();
        }
    }
}
