/*
 * Tells the presenter library which presenter field GameStatFragment has and how to fill it. There
 * is one entry, for mPresenter: providePresenter builds a new GameStatPresenter, and bind stores
 * it into the fragment.
 */
package ru.zenrovik.android.ui.game_statistic_statistic;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameStatFragment$$PresentersBinder extends PresenterBinder<GameStatFragment> {

    @Override
    public List<PresenterField<GameStatFragment>> getPresenterFields() {
        List<PresenterField<GameStatFragment>> presenters = new ArrayList<PresenterField<GameStatFragment>>(1);

        {
            mPresenterBinder presenterBinder = new mPresenterBinder();
            presenters.add(presenterBinder);
        }

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<GameStatFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, GameStatPresenter.class);
        }

        @Override
        public void bind(GameStatFragment target, MvpPresenter presenter) {
            // Writes straight to the field, so mPresenter must stay visible within the package.
            target.mPresenter = (GameStatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameStatFragment delegated) {
            // Takes nothing from the fragment; id_match reaches the presenter only through
            // getStatistics.
            return new GameStatPresenter();
        }
    }
}
