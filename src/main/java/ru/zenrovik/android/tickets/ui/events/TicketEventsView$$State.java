/*
 * Moxy view state that sits between TicketEventsPresenter and any attached TicketEventsView. Each
 * interface method wraps its call in a command, passes it to mViewCommands.beforeApply, forwards
 * the call to every attached view, then calls afterApply. With no view attached it returns right
 * after beforeApply. Every command uses SkipStrategy, which keeps nothing in the command queue, so
 * calls made while no view is attached are dropped rather than replayed.
 */
package ru.zenrovik.android.tickets.ui.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.TicketEvent;

public class TicketEventsView$$State extends MvpViewState<TicketEventsView> implements TicketEventsView {

	@Override
	public void onStartLoad() {
		OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
		// beforeApply runs even with no view, so the strategy sees every command. Under
		// SkipStrategy it stores nothing.
		mViewCommands.beforeApply(onStartLoadCommand);

		if (hasNotView()) {
			return;
		}

		// afterApply is reached only when at least one view is attached and has received the call.
		for (TicketEventsView view : mViews) {
			view.onStartLoad();
		}

		mViewCommands.afterApply(onStartLoadCommand);
	}

	@Override
	public void onLoadData(ArrayList<TicketEvent> result) {
		// The command holds the same list reference it is given, not a copy.
		OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
		mViewCommands.beforeApply(onLoadDataCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketEventsView view : mViews) {
			view.onLoadData(result);
		}

		mViewCommands.afterApply(onLoadDataCommand);
	}

	@Override
	public void onStopLoadLoad() {
		OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
		mViewCommands.beforeApply(onStopLoadLoadCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketEventsView view : mViews) {
			view.onStopLoadLoad();
		}

		mViewCommands.afterApply(onStopLoadLoadCommand);
	}

	@Override
	public void onError(ErrorItem error) {
		OnErrorCommand onErrorCommand = new OnErrorCommand(error);
		mViewCommands.beforeApply(onErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketEventsView view : mViews) {
			view.onError(error);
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

		for (TicketEventsView view : mViews) {
			view.onNetworkError();
		}

		mViewCommands.afterApply(onNetworkErrorCommand);
	}

	public class OnStartLoadCommand extends ViewCommand<TicketEventsView> {
		OnStartLoadCommand() {
			// The string is the command's tag, set to the method name, and the class given decides
			// how the queue treats it.
			super("onStartLoad", SkipStrategy.class);
		}

		@Override
		public void apply(TicketEventsView view) {
			view.onStartLoad();
		}
	}

	public class OnLoadDataCommand extends ViewCommand<TicketEventsView> {
		public final ArrayList<TicketEvent> result;

		OnLoadDataCommand(ArrayList<TicketEvent> result) {
			super("onLoadData", SkipStrategy.class);

			this.result = result;
		}

		@Override
		public void apply(TicketEventsView view) {
			view.onLoadData(result);
		}
	}

	public class OnStopLoadLoadCommand extends ViewCommand<TicketEventsView> {
		OnStopLoadLoadCommand() {
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(TicketEventsView view) {
			view.onStopLoadLoad();
		}
	}

	public class OnErrorCommand extends ViewCommand<TicketEventsView> {
		public final ErrorItem error;

		OnErrorCommand(ErrorItem error) {
			super("onError", SkipStrategy.class);

			this.error = error;
		}

		@Override
		public void apply(TicketEventsView view) {
			view.onError(error);
		}
	}

	public class OnNetworkErrorCommand extends ViewCommand<TicketEventsView> {
		OnNetworkErrorCommand() {
			super("onNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(TicketEventsView view) {
			view.onNetworkError();
		}
	}
}
