/*
 * Moxy-generated view state that sits between the presenter and any attached FwcPlayersMatchView.
 * Each view method wraps its arguments in a command, lets the command queue apply its strategy,
 * then calls the same method on every attached view. All four commands use SkipStrategy, so none
 * is kept for replay, and a call made while no view is attached is lost.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

// Generated code from Moxy. Do not modify!
public class FwcPlayersMatchView$$State extends MvpViewState<FwcPlayersMatchView> implements FwcPlayersMatchView {
	public class OnStartLoadCommand extends ViewCommand<FwcPlayersMatchView> {
		OnStartLoadCommand() {
			super("onStartLoad", SkipStrategy.class);
		}

		@Override
		public void apply(FwcPlayersMatchView mvpView) {
			mvpView.onStartLoad();
		}
	}

	@Override
	public void onStartLoad() {
		OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
		// beforeApply lets the strategy edit the stored command queue; it runs before the early
		// return, even when no view is attached.
		mViewCommands.beforeApply(onStartLoadCommand);

		if(hasNotView()) {
			return;
		}

		for(FwcPlayersMatchView view : mViews) {
			view.onStartLoad();
		}

		// afterApply gives the strategy a second look once the views have the command; it is
		// skipped when no view was attached.
		mViewCommands.afterApply(onStartLoadCommand);
	}

	public class OnLoadDataCommand extends ViewCommand<FwcPlayersMatchView> {
		public final ArrayList<BaseObject> result;

		OnLoadDataCommand(ArrayList<BaseObject> result) {
			super("onLoadData", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(FwcPlayersMatchView mvpView) {
			mvpView.onLoadData(result);
		}
	}

	@Override
	public void onLoadData(ArrayList<BaseObject> items) {
		OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(items);
		mViewCommands.beforeApply(onLoadDataCommand);

		// With no view attached, the loaded list is dropped here and is not delivered again when a
		// view attaches.
		if(hasNotView()) {
			return;
		}

		for(FwcPlayersMatchView view : mViews) {
			view.onLoadData(items);
		}

		mViewCommands.afterApply(onLoadDataCommand);
	}

	public class OnStopLoadLoadCommand extends ViewCommand<FwcPlayersMatchView> {
		OnStopLoadLoadCommand() {
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(FwcPlayersMatchView mvpView) {
			mvpView.onStopLoadLoad();
		}
	}

	@Override
	public void onStopLoadLoad() {
		OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
		mViewCommands.beforeApply(onStopLoadLoadCommand);

		if(hasNotView()) {
			return;
		}

		for(FwcPlayersMatchView view : mViews) {
			view.onStopLoadLoad();
		}

		mViewCommands.afterApply(onStopLoadLoadCommand);
	}

	public class OnErrorCommand extends ViewCommand<FwcPlayersMatchView> {
		public final ErrorItem error;

		OnErrorCommand(ErrorItem error) {
			super("onError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(FwcPlayersMatchView mvpView) {
			mvpView.onError(error);
		}
	}

	@Override
	public void onError(ErrorItem error) {
		OnErrorCommand onErrorCommand = new OnErrorCommand(error);
		mViewCommands.beforeApply(onErrorCommand);

		if(hasNotView()) {
			return;
		}

		for(FwcPlayersMatchView view : mViews) {
			view.onError(error);
		}

		mViewCommands.afterApply(onErrorCommand);
	}
}
