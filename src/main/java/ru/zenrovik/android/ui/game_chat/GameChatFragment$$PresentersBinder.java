/*
 * Binds the fragment's mPresenter field for the MVP library. getPresenterFields returns a one-item
 * list holding the inner PresenterField. That field's providePresenter creates a new
 * GameChatPresenter, and its bind casts the presenter handed back by the library and stores it on
 * the fragment.
 */
package ru.zenrovik.android.ui.game_chat;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GameChatFragment$$PresentersBinder extends PresenterBinder<GameChatFragment> {

    @Override
    public List<PresenterField<GameChatFragment>> getPresenterFields() {
        List<PresenterField<GameChatFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<GameChatFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, GameChatPresenter.class);
        }

        @Override
        public void bind(GameChatFragment target, MvpPresenter presenter) {
            // The cast expects a GameChatPresenter, the class registered in the constructor above.
            target.mPresenter = (GameChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameChatFragment target) {
            return new GameChatPresenter();
        }
    }
}
