/*
 * Stands in for PrizesView inside the presenter: each of the five view calls is wrapped in a
 * command object, passed to the command queue's beforeApply, forwarded to every attached view,
 * then passed to afterApply. Every command is built with SkipStrategy, which in Moxy leaves the
 * queue unchanged. A call made while no view is attached is therefore dropped, not replayed when a
 * view attaches later. The nested command classes keep the call's arguments so that apply can
 * repeat the exact call on a given view.
 */
package ru.zenrovik.android.ui.prizes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Prize;

// Generated code from Moxy. Do not modify!
public class PrizesView$$State extends MvpViewState<ru.zenrovik.android.ui.prizes.PrizesView> implements ru.zenrovik.android.ui.prizes.PrizesView
{

    @Override
	public void onStartLoad()
	{
		OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
		// beforeApply runs before the view check, so the strategy sees every call whether or not a
		// view is attached.
		mViewCommands.beforeApply(onStartLoadCommand);



		// hasNotView is true when no view is attached; the call then ends here, so afterApply runs
		// only after views were actually called.
		if (hasNotView()) {
			return;
		}
		// Every view in mViews receives the same call with the same arguments.
		for(ru.zenrovik.android.ui.prizes.PrizesView view : mViews)
		{
			view.onStartLoad();
		}
		mViewCommands.afterApply(onStartLoadCommand);
	}

	public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.prizes.PrizesView>
	{


		OnStartLoadCommand()
		{
			// The first argument is the tag the strategy matches commands by; the second selects
			// the strategy class.
			super("onStartLoad", SkipStrategy.class);
		}

		@Override
		public void apply(ru.zenrovik.android.ui.prizes.PrizesView mvpView)
		{
			mvpView.onStartLoad();
		}
	}

    @Override
	public void onLoadData(ArrayList<Prize> result)
	{
		OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
		mViewCommands.beforeApply(onLoadDataCommand);



		if (hasNotView()) {
			return;
		}
		for(ru.zenrovik.android.ui.prizes.PrizesView view : mViews)
		{
			view.onLoadData(result);
		}
		mViewCommands.afterApply(onLoadDataCommand);
	}

	public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.prizes.PrizesView>
	{
		/**
		 * Holds the list passed to onLoadData as given, so apply hands a view the same reference.
		 */
		public final ArrayList<Prize> result;


		OnLoadDataCommand(ArrayList<Prize> result)
		{
			super("onLoadData", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(ru.zenrovik.android.ui.prizes.PrizesView mvpView)
		{
			mvpView.onLoadData(result);
		}
	}

    @Override
	public void onStopLoadLoad()
	{
		OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
		mViewCommands.beforeApply(onStopLoadLoadCommand);



		if (hasNotView()) {
			return;
		}
		for(ru.zenrovik.android.ui.prizes.PrizesView view : mViews)
		{
			view.onStopLoadLoad();
		}
		mViewCommands.afterApply(onStopLoadLoadCommand);
	}

	public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.prizes.PrizesView>
	{


		OnStopLoadLoadCommand()
		{
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(ru.zenrovik.android.ui.prizes.PrizesView mvpView)
		{
			mvpView.onStopLoadLoad();
		}
	}

    @Override
	public void onError(ErrorItem error)
	{
		OnErrorCommand onErrorCommand = new OnErrorCommand(error);
		mViewCommands.beforeApply(onErrorCommand);



		if (hasNotView()) {
			return;
		}
		for(ru.zenrovik.android.ui.prizes.PrizesView view : mViews)
		{
			view.onError(error);
		}
		mViewCommands.afterApply(onErrorCommand);
	}

	public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.prizes.PrizesView>
	{
		/**
		 * The error object is kept so apply can repeat onError with it.
		 */
		public final ErrorItem error;


		OnErrorCommand(ErrorItem error)
		{
			super("onError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(ru.zenrovik.android.ui.prizes.PrizesView mvpView)
		{
			mvpView.onError(error);
		}
	}

    @Override
	public void onNetworkError()
	{
		OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
		mViewCommands.beforeApply(onNetworkErrorCommand);



		if (hasNotView()) {
			return;
		}
		for(ru.zenrovik.android.ui.prizes.PrizesView view : mViews)
		{
			view.onNetworkError();
		}
		mViewCommands.afterApply(onNetworkErrorCommand);
	}

	public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.prizes.PrizesView>
	{


		OnNetworkErrorCommand()
		{
			super("onNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(ru.zenrovik.android.ui.prizes.PrizesView mvpView)
		{
			mvpView.onNetworkError();
		}
	}

}
