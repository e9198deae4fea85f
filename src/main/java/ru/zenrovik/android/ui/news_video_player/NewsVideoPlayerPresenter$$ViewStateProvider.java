/*
 * Supplies the Moxy view state for NewsVideoPlayerPresenter: every getViewState call here returns
 * a fresh NewsVideoPlayerView$$State.
 */
package ru.zenrovik.android.ui.news_video_player;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewsVideoPlayerPresenter$$ViewStateProvider extends ViewStateProvider
{

	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new NewsVideoPlayerView$$State();
	}

}
