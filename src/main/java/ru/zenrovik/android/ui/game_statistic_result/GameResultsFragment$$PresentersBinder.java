/*
 * Connects GameResultsFragment to its presenter for the Moxy MVP library. It declares a single
 * presenter field, tells the library how to create a GameResultsPresenter, and assigns the
 * instance the library supplies to the fragment's mPresenter.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameResultsFragment$$PresentersBinder extends PresenterBinder<GameResultsFragment> {

    @Override
    public List<PresenterField<GameResultsFragment>> getPresenterFields() {
        List<PresenterField<GameResultsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<GameResultsFragment> {
        public mPresenterBinder() {
            // The field is registered under the tag "mPresenter" with a null presenter id.
            super("mPresenter", null, GameResultsPresenter.class);
        }

        @Override
        public void bind(GameResultsFragment target, MvpPresenter presenter) {
            target.mPresenter = ((GameResultsPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(GameResultsFragment delegated) {
            // A fresh presenter is built here, and its constructor runs dependency injection.
            return new GameResultsPresenter();
        }
    }
}
