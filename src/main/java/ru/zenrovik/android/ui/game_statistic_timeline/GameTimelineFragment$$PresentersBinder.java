/*
 * Tells the MVP framework that GameTimelineFragment has one presenter field, mPresenter, and how
 * to create a GameTimelinePresenter and assign it into that field.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameTimelineFragment$$PresentersBinder extends PresenterBinder<GameTimelineFragment> {

    @Override
    public List<PresenterField<GameTimelineFragment>> getPresenterFields() {
        // Sized for the single presenter field this fragment declares.
        List<PresenterField<GameTimelineFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<GameTimelineFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, GameTimelinePresenter.class);
        }

        @Override
        public void bind(GameTimelineFragment target, MvpPresenter presenter) {
            // Writes the field directly, which is why mPresenter in the fragment is not private.
            target.mPresenter = (GameTimelinePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameTimelineFragment target) {
            // Builds a new presenter with no arguments whenever the framework asks; whether an
            // existing one is reused instead is the framework's decision.
            return new GameTimelinePresenter();
        }
    }
}
