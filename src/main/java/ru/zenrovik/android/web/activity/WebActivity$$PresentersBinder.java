/*
 * Tells Moxy which field of WebActivity holds a presenter and how to get one: getPresenterFields
 * returns a single descriptor, whose providePresenter creates a WebActivityPresenter and whose
 * bind writes it into WebActivity.mPresenter. That field is package-private, so this class in the
 * same package can assign it.
 */
package ru.zenrovik.android.web.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class WebActivity$$PresentersBinder extends PresenterBinder<WebActivity> {
    @Override
    public List<PresenterField<WebActivity>> getPresenterFields() {
        List<PresenterField<WebActivity>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<WebActivity> {
        public mPresenterBinder() {
            super(
                    "mPresenter",
                    null,
                    WebActivityPresenter.class
            );
        }

        @Override
        public void bind(WebActivity delegated, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever builds a
            // WebActivityPresenter.
            delegated.mPresenter = (WebActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WebActivity delegated) {
            return new WebActivityPresenter();
        }
    }
}
