/*
 * Binds the fragment's presenter for the MVP library: getPresenterFields returns a single field
 * descriptor, whose providePresenter builds a GamesTabPresenter and whose bind stores that
 * presenter in the target's mPresenter field.
 */
package ru.zenrovik.android.ui.games_tab;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GamesTabFragment$$PresentersBinder extends PresenterBinder<GamesTabFragment> {

    @Override
    public List<PresenterField<GamesTabFragment>> getPresenterFields() {
        ArrayList<PresenterField<GamesTabFragment>> list = new ArrayList<>(1);

        list.add(new mPresenterBinder());


        return list;
    }

    public class mPresenterBinder extends PresenterField<GamesTabFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, GamesTabPresenter.class);
        }

        @Override
        public void bind(GamesTabFragment target, MvpPresenter presenter) {
            target.mPresenter = (GamesTabPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GamesTabFragment delegated) {
            // Each call returns a fresh instance, and the fragment argument is not used to build
            // it.
            return new GamesTabPresenter();

        }

    }
}
