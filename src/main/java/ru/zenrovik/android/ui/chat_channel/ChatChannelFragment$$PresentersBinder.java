/*
 * Connects the MVP library to ChatChannelFragment through one presenter field registered under the
 * key mPresenter. The library calls providePresenter when it needs a new ChatChannelPresenter, and
 * calls bind to store the presenter it keeps into the fragment's field.
 */
package ru.zenrovik.android.ui.chat_channel;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ChatChannelFragment$$PresentersBinder extends PresenterBinder<ChatChannelFragment> {

    public class mPresenterBinder extends PresenterField<ChatChannelFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ChatChannelPresenter.class);
        }

        @Override
        public void bind(ChatChannelFragment target, MvpPresenter presenter) {
            target.mPresenter = (ChatChannelPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatChannelFragment target) {
            // The presenter is built with no arguments and uses no state from the fragment.
            return new ChatChannelPresenter();
        }
    }

    @NonNull
    @Override
    public List<PresenterField<ChatChannelFragment>> getPresenterFields() {
        List<PresenterField<ChatChannelFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
