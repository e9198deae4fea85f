/*
 * Tells the Moxy framework that GameRatingFragment has one presenter field, mPresenter, with no
 * tag. It also tells it how to create a GameRatingPresenter and how to write the presenter into
 * the fragment.
 */
package ru.zenrovik.android.ui.game_rating;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameRatingFragment$$PresentersBinder extends PresenterBinder<GameRatingFragment> {
    @Override public List<PresenterField<GameRatingFragment>> getPresenterFields() {
        List<PresenterField<GameRatingFragment>> presenters = new ArrayList<PresenterField<GameRatingFragment>>(1);

        PresenterField<GameRatingFragment> mPresenterBinder = new GameRatingFragment$$PresentersBinder.mPresenterBinder();
        presenters.add(mPresenterBinder);

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<GameRatingFragment>  {
        public mPresenterBinder() {
            // The arguments are the field name, a null tag and the presenter class.
            super("mPresenter", null, GameRatingPresenter.class);
        }

        @Override public void bind(GameRatingFragment target, MvpPresenter presenter) {
            // This works only because mPresenter is package-private and this binder sits in the
            // same package.
            target.mPresenter = (GameRatingPresenter) presenter;
        }

        @Override public MvpPresenter<?> providePresenter(GameRatingFragment target) {
            return new GameRatingPresenter();
        }
    }
}
