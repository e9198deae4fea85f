/*
 * Moxy view state that sits between the presenter and the attached views. Each view method wraps
 * its arguments in a command, records it in mViewCommands, forwards the call to every attached
 * view and then marks it applied. All three commands use AddToEndSingleStrategy, so the queue
 * keeps only the latest command of each kind and replays it to a view that attaches later.
 */
package ru.zenrovik.android.ui.match_center_settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class MatchCenterSettingsView$$State extends MvpViewState<MatchCenterSettingsView> implements MatchCenterSettingsView {
	@Override
	public void onLoadData(ArrayList<BaseObject> items) {
		OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(items);
		// Recording comes before the view check, so a result produced while no view is attached is
		// still kept for replay.
		mViewCommands.beforeApply(onLoadDataCommand);

		if (hasNotView()) {
			return;
		}

		for (MatchCenterSettingsView view : mViews) {
			view.onLoadData(items);
		}

		// afterApply lets the strategy update the queue once the views have handled the call.
		mViewCommands.afterApply(onLoadDataCommand);
	}

	@Override
	public void onError(ErrorItem item) {
		OnErrorCommand onErrorCommand = new OnErrorCommand(item);
		mViewCommands.beforeApply(onErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (MatchCenterSettingsView view : mViews) {
			view.onError(item);
		}

		mViewCommands.afterApply(onErrorCommand);
	}

	@Override
	public void onNetworkError() {
		OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
		mViewCommands.beforeApply(onNetworkErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (MatchCenterSettingsView view : mViews) {
			view.onNetworkError();
		}

		mViewCommands.afterApply(onNetworkErrorCommand);
	}

	/**
	 * Holds the item list by reference, so a replay hands the same list object to the newly
	 * attached view.
	 */
	public class OnLoadDataCommand extends ViewCommand<MatchCenterSettingsView> {
		public final ArrayList<BaseObject> result;

		OnLoadDataCommand(ArrayList<BaseObject> result) {
			super("onLoadData", AddToEndSingleStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(MatchCenterSettingsView mvpView) {
			mvpView.onLoadData(result);
		}
	}

	public class OnErrorCommand extends ViewCommand<MatchCenterSettingsView> {
		public final ErrorItem error;

		OnErrorCommand(ErrorItem error) {
			super("onError", AddToEndSingleStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(MatchCenterSettingsView mvpView) {
			mvpView.onError(error);
		}
	}

	public class OnNetworkErrorCommand extends ViewCommand<MatchCenterSettingsView> {
		OnNetworkErrorCommand() {
			super("onNetworkError", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MatchCenterSettingsView mvpView) {
			mvpView.onNetworkError();
		}
	}
}
