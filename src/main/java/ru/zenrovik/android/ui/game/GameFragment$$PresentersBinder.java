/*
 * Tells the Moxy MVP library how to supply and attach the GameFragment presenter.
 * getPresenterFields returns one field descriptor. Through it the library can call
 * providePresenter to build a new GamePresenter, and bind to store that presenter in the
 * fragment's mPresenter field, which must be reachable from this package.
 */
package ru.zenrovik.android.ui.game;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameFragment$$PresentersBinder extends PresenterBinder<GameFragment> {
    @Override
    public List<PresenterField<GameFragment>> getPresenterFields() {
        List<PresenterField<GameFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<GameFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, GamePresenter.class);
        }

        @Override
        public void bind(GameFragment target, MvpPresenter presenter) {
            target.mPresenter = (GamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameFragment delegated) {
            return new GamePresenter();
        }
    }
}
