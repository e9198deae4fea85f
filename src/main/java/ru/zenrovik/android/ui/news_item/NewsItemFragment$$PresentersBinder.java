/*
 * Supplies the MVP library with the single presenter field of NewsItemFragment. It gives the
 * field's name, no tag and its class. The library creates the presenter through the fragment's own
 * providePresenter method and then assigns it to that field with a cast.
 */
package ru.zenrovik.android.ui.news_item;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewsItemFragment$$PresentersBinder extends PresenterBinder<NewsItemFragment> {
    @Override
    public List<PresenterField<NewsItemFragment>> getPresenterFields() {
        List<PresenterField<NewsItemFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<NewsItemFragment> {
        public mPresenterBinder() {
            // The null tag argument means no explicit tag is given for this presenter.
            super("mPresenter", null, NewsItemPresenter.class);
        }

        @Override
        public void bind(NewsItemFragment target, MvpPresenter presenter) {
            target.mPresenter = (ru.zenrovik.android.ui.news_item.NewsItemPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsItemFragment target) {
            // Goes through the fragment so the presenter is built with the fragment's injected
            // CallbackResults.
            return target.providePresenter();
        }
    }
}
