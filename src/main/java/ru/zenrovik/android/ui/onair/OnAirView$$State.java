/*
 * Moxy view state for OnAirView: each interface method builds a command object, shows it to the
 * command queue, forwards the call to every attached view, then notifies the queue again. Every
 * command uses SkipStrategy, so calls made while no view is attached are dropped rather than
 * replayed when a view attaches.
 */
package ru.zenrovik.android.ui.onair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;

public class OnAirView$$State extends MvpViewState<OnAirView> implements OnAirView {

	@Override
	public void onStartLoad() {

		OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
		// beforeApply runs before the view check, so the strategy sees the command even when
		// nothing is attached; with SkipStrategy the queue stays unchanged.
		mViewCommands.beforeApply(onStartLoadCommand);


		// No attached view: the call is discarded here and afterApply is never reached.
		if (hasNotView()) {
			return;
		}

		// Every attached view gets the same call, in the iteration order of mViews.
		for(OnAirView view : mViews) {
			view.onStartLoad();
		}

		mViewCommands.afterApply(onStartLoadCommand);
	}

	@Override
	public void onLoadData(ArrayList<OnAirItem> result, BannerItem banner) {

		// The command keeps references to the given list and banner as passed.
		OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, banner);
		mViewCommands.beforeApply(onLoadDataCommand);


		if (hasNotView()) {
			return;
		}

		for(OnAirView view : mViews) {
			view.onLoadData(result, banner);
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

		for(OnAirView view : mViews) {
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

		for(OnAirView view : mViews) {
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

		for(OnAirView view : mViews) {
			view.onNetworkError();
		}

		mViewCommands.afterApply(onNetworkErrorCommand);
	}

	public class OnStartLoadCommand extends ViewCommand<OnAirView> {
		OnStartLoadCommand() {
			// The name string identifies the command to the queue, and the strategy class decides
			// how it is stored, which here means not at all.
			super("onStartLoad", SkipStrategy.class);
		}

		@Override
		public void apply(OnAirView mvpView) {
			// apply is the path the queue uses to run a stored command on a view.
			mvpView.onStartLoad();
		}
	}

	public class OnLoadDataCommand extends ViewCommand<OnAirView> {
		public final ArrayList<OnAirItem> result;
		public final BannerItem banner;

		OnLoadDataCommand(ArrayList<OnAirItem> result,BannerItem banner) {
			super("onLoadData", SkipStrategy.class);
			this.result = result;
			this.banner = banner;
		}

		@Override
		public void apply(OnAirView mvpView) {
			mvpView.onLoadData(result,banner);
		}
	}

	public class OnStopLoadLoadCommand extends ViewCommand<OnAirView> {
		OnStopLoadLoadCommand() {
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(OnAirView mvpView) {
			mvpView.onStopLoadLoad();
		}
	}

	public class OnErrorCommand extends ViewCommand<OnAirView> {
		public final ErrorItem error;

		OnErrorCommand(ErrorItem error) {
			super("onError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(OnAirView mvpView) {
			mvpView.onError(error);
		}
	}

	public class OnNetworkErrorCommand extends ViewCommand<OnAirView> {
		OnNetworkErrorCommand() {
			super("onNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(OnAirView mvpView) {
			mvpView.onNetworkError();
		}
	}
}
