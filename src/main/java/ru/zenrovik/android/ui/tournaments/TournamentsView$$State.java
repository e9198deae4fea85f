/*
 * Moxy view-state proxy for TournamentsView. The presenter calls the interface methods on this
 * object, which wraps each call and its arguments in a command and forwards the call to every
 * attached view. Every command is built with SkipStrategy, so the command queue does not keep it
 * for replay, and a call made while no view is attached is dropped rather than delivered later.
 * All eight methods follow the same steps: build the command, hand it to beforeApply, return early
 * if there is no view, call each view in mViews, then hand it to afterApply.
 */
package ru.zenrovik.android.ui.tournaments;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Sport;
import ru.zenrovik.android.models.tournament.Tournament;

/**
 * A state controller for the {@link TournamentsView} that saves commands
 * and applies them to a newly attached view.
 */
public class TournamentsView$$State extends MvpViewState<TournamentsView> implements TournamentsView {

	@Override
	public void onStartLoad() {
		// beforeApply runs before the view check so the strategy sees every command, including
		// ones that end up reaching no view.
		OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
		mViewCommands.beforeApply(onStartLoadCommand);

		// This early return skips afterApply, so only commands that actually reached views get the
		// post-apply step.
		if (hasNotView()) {
			return;
		}

		// mViews can hold more than one view, and each gets the same call in iteration order.
		for (TournamentsView view : mViews) {
			view.onStartLoad();
		}

		mViewCommands.afterApply(onStartLoadCommand);
	}

	@Override
	public void onLoadTournamentSports(ArrayList<Sport> result) {
		OnLoadTournamentSportsCommand onLoadTournamentSportsCommand = new OnLoadTournamentSportsCommand(result);
		mViewCommands.beforeApply(onLoadTournamentSportsCommand);

		if (hasNotView()) {
			return;
		}

		for (TournamentsView view : mViews) {
			view.onLoadTournamentSports(result);
		}

		mViewCommands.afterApply(onLoadTournamentSportsCommand);
	}

	@Override
	public void onLoadTournamentSportsError(ErrorItem error) {
		OnLoadTournamentSportsErrorCommand onLoadTournamentSportsErrorCommand = new OnLoadTournamentSportsErrorCommand(error);
		mViewCommands.beforeApply(onLoadTournamentSportsErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (TournamentsView view : mViews) {
			view.onLoadTournamentSportsError(error);
		}

		mViewCommands.afterApply(onLoadTournamentSportsErrorCommand);
	}

	@Override
	public void onLoadTournamentList(ArrayList<Tournament> result, boolean next, boolean end) {
		// Holds the caller's list itself, not a copy, along with both flags, so apply passes the
		// same objects the presenter sent.
		OnLoadTournamentListCommand onLoadTournamentListCommand = new OnLoadTournamentListCommand(result, next, end);
		mViewCommands.beforeApply(onLoadTournamentListCommand);

		if (hasNotView()) {
			return;
		}

		for (TournamentsView view : mViews) {
			view.onLoadTournamentList(result, next, end);
		}

		mViewCommands.afterApply(onLoadTournamentListCommand);
	}

	@Override
	public void onStopLoadLoad() {
		OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
		mViewCommands.beforeApply(onStopLoadLoadCommand);

		if (hasNotView()) {
			return;
		}

		for (TournamentsView view : mViews) {
			view.onStopLoadLoad();
		}

		mViewCommands.afterApply(onStopLoadLoadCommand);
	}

	@Override
	public void onError403(ErrorItem message) {
		OnError403Command onError403Command = new OnError403Command(message);
		mViewCommands.beforeApply(onError403Command);

		if (hasNotView()) {
			return;
		}

		for (TournamentsView view : mViews) {
			view.onError403(message);
		}

		mViewCommands.afterApply(onError403Command);
	}

	@Override
	public void onError(ErrorItem message) {
		OnErrorCommand onErrorCommand = new OnErrorCommand(message);
		mViewCommands.beforeApply(onErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (TournamentsView view : mViews) {
			view.onError(message);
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

		for (TournamentsView view : mViews) {
			view.onNetworkError();
		}

		mViewCommands.afterApply(onNetworkErrorCommand);
	}

	/**
	 * Each nested command pairs a tag with SkipStrategy, and its apply re-issues the matching
	 * interface call on a given view using the arguments captured when the command was made.
	 */
	public class OnStartLoadCommand extends ViewCommand<TournamentsView> {
		OnStartLoadCommand() {
			// The string tag matches the method name, and the strategy class decides how the
			// command queue treats the command.
			super("onStartLoad", SkipStrategy.class);
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onStartLoad();
		}
	}

	public class OnLoadTournamentSportsCommand extends ViewCommand<TournamentsView> {
		public final ArrayList<Sport> result;

		OnLoadTournamentSportsCommand(ArrayList<Sport> result) {
			super("onLoadTournamentSports", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onLoadTournamentSports(result);
		}
	}

	public class OnLoadTournamentSportsErrorCommand extends ViewCommand<TournamentsView> {
		public final ErrorItem error;

		OnLoadTournamentSportsErrorCommand(ErrorItem error) {
			super("onLoadTournamentSportsError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onLoadTournamentSportsError(error);
		}
	}

	public class OnLoadTournamentListCommand extends ViewCommand<TournamentsView> {
		public final ArrayList<Tournament> result;

		/**
		 * next and end are passed through untouched, and their meaning is left to the view.
		 */
		public final boolean next;

		public final boolean end;

		OnLoadTournamentListCommand(ArrayList<Tournament> result, boolean next, boolean end) {
			super("onLoadTournamentList", SkipStrategy.class);
			this.result = result;
			this.next = next;
			this.end = end;
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onLoadTournamentList(result, next, end);
		}
	}

	public class OnStopLoadLoadCommand extends ViewCommand<TournamentsView> {
		OnStopLoadLoadCommand() {
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onStopLoadLoad();
		}
	}

	/**
	 * The field is named error although the interface parameter is message, and both hold the same
	 * ErrorItem.
	 */
	public class OnError403Command extends ViewCommand<TournamentsView> {
		public final ErrorItem error;

		OnError403Command(ErrorItem error) {
			super("onError403", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onError403(error);
		}
	}

	public class OnErrorCommand extends ViewCommand<TournamentsView> {
		public final ErrorItem error;

		OnErrorCommand(ErrorItem error) {
			super("onError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onError(error);
		}
	}

	/**
	 * Like the other no-argument commands it carries no state, so every instance applies the same
	 * call.
	 */
	public class OnNetworkErrorCommand extends ViewCommand<TournamentsView> {
		OnNetworkErrorCommand() {
			super("onNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(TournamentsView mvpView) {
			mvpView.onNetworkError();
		}
	}
}
