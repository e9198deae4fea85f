/*
 * Supplies the presenter's view state: each call to getViewState creates a new
 * MatchCenterSettingsView$$State that records and replays view commands.
 */
package ru.zenrovik.android.ui.match_center_settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MatchCenterSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new MatchCenterSettingsView$$State();
	}
}
