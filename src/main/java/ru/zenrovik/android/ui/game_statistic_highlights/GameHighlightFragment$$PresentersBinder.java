/*
 * Links GameHighlightFragment to its presenter. getPresenterFields returns one field description,
 * and that field says how to make the presenter and where to put it. Its tag is "mPresenter" and
 * it creates a GameHighlightPresenter, which bind then stores in the fragment's mPresenter field.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameHighlightFragment$$PresentersBinder extends PresenterBinder<GameHighlightFragment> {

    public class mPresenterBinder extends PresenterField<GameHighlightFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, GameHighlightPresenter.class);
        }

        @Override
        public void bind(GameHighlightFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns
            // GameHighlightPresenter instances.
            target.mPresenter = (GameHighlightPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameHighlightFragment target) {
            // Each call builds a new presenter with no arguments, so the fragment passes nothing
            // into its construction.
            return new GameHighlightPresenter();
        }
    }

    @Override
    public List<PresenterField<GameHighlightFragment>> getPresenterFields() {
        // Sized for exactly one entry, since the fragment has a single injected presenter.
        List<PresenterField<GameHighlightFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
