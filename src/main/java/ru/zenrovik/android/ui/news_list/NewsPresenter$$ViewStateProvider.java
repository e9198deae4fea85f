/*
 * Gives Moxy a fresh NewsView$$State whenever NewsPresenter needs a view state.
 */
package ru.zenrovik.android.ui.news_list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new NewsView$$State();
	}
}
