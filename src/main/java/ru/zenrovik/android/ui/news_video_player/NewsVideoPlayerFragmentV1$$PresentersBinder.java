/*
 * Wires a NewsVideoPlayerPresenter into NewsVideoPlayerFragmentV1. getPresenterFields lists one
 * field tagged "mPresenter", whose providePresenter creates the presenter and whose bind writes it
 * into the fragment.
 */
package ru.zenrovik.android.ui.news_video_player;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoPlayerFragmentV1$$PresentersBinder extends PresenterBinder<NewsVideoPlayerFragmentV1> {

    @Override
    public List<PresenterField<NewsVideoPlayerFragmentV1>> getPresenterFields() {
        List<PresenterField<NewsVideoPlayerFragmentV1>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<NewsVideoPlayerFragmentV1> {
        public mPresenterBinder()
        {
            super("mPresenter",
                    null,
                    NewsVideoPlayerPresenter.class);
        }

        @Override
        public void bind(NewsVideoPlayerFragmentV1 target, MvpPresenter presenter)
        {
            // Any presenter not of class NewsVideoPlayerPresenter makes this cast throw
            // ClassCastException. The fragment field must not be private, because this class sets
            // it directly.
            target.mPresenter = (NewsVideoPlayerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsVideoPlayerFragmentV1 delegated)
        {
            // Builds a new presenter each time it is called, without looking at the fragment.
            return new NewsVideoPlayerPresenter();
        }
    }
}
