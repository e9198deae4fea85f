/*
 * Wires the fragment's `mPresenter` field into the MVP library. getPresenterFields returns a
 * one-element list that describes that field under the tag "mPresenter". When a presenter is
 * needed, providePresenter builds a new RPLNewsPresenter each time. bind then casts whatever
 * presenter the library hands back and stores it in the fragment.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RPLNewsFragment$$PresentersBinder extends PresenterBinder<ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment> {

    @Override
    public List<PresenterField<ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment>> getPresenterFields() {
        List<PresenterField<ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, RPLNewsPresenter.class);
        }

        @Override
        public void bind(ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment target, MvpPresenter presenter) {
            target.mPresenter = (RPLNewsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment target) {
            return new RPLNewsPresenter();
        }
    }
}
