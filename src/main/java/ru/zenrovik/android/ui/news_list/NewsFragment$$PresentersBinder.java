/*
 * Supplies the presenter binding for NewsFragment as a list holding a single field binder. That
 * binder reports the field name "mPresenter" and the type NewsPresenter, gets new presenters from
 * the fragment's providePresenter, and writes the bound presenter back into the fragment's
 * mPresenter field.
 */
package ru.zenrovik.android.ui.news_list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment$$PresentersBinder extends PresenterBinder<NewsFragment> {

    @Override
    public List<PresenterField<NewsFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field the fragment declares.
        List<PresenterField<NewsFragment>> presenters = new ArrayList<PresenterField<NewsFragment>>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<NewsFragment>
 {
        public mPresenterBinder() {
            // Passes the field name, a null tag and NewsPresenter as the presenter type.
            super("mPresenter", null, NewsPresenter.class);

        }

        @Override
        public void bind(NewsFragment target, MvpPresenter presenter) {
            // The cast requires that the presenter being bound is a NewsPresenter.
            target.mPresenter = (NewsPresenter) presenter;

        }

        @Override
        public MvpPresenter<?> providePresenter(NewsFragment delegated) {
            return delegated.providePresenter();

        }

    }

}
