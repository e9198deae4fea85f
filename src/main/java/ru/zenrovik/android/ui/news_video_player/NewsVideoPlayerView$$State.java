/*
 * Stands between the presenter and its attached views. For each NewsVideoPlayerView method it
 * builds a ViewCommand carrying the method name and SkipStrategy, hands it to the command queue,
 * then calls the same method on every attached view. Every command uses SkipStrategy, so Moxy's
 * queue keeps none of them, and a view that attaches later receives no earlier call. Each inner
 * command class stores the call's arguments so that apply can repeat the call on one view.
 */
package ru.zenrovik.android.ui.news_video_player;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class NewsVideoPlayerView$$State extends MvpViewState<NewsVideoPlayerView> implements NewsVideoPlayerView
{
	/**
	 * Carries no arguments; apply simply repeats onStartLoad on the given view.
	 */
	public class OnStartLoadCommand extends ViewCommand<NewsVideoPlayerView>
	{
		OnStartLoadCommand()
		{
			super("onStartLoad", SkipStrategy.class);
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onStartLoad();
		}
	}


	/**
	 * Every method below follows the same order: beforeApply, call each attached view, then
	 * afterApply. afterApply is skipped when no view is attached.
	 */
	@Override
	public void onStartLoad()
	{
		OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
		mViewCommands.beforeApply(onStartLoadCommand);

		// With no attached view the method returns before afterApply. Under SkipStrategy the call
		// is then not delivered at all.
		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onStartLoad();
		}

		mViewCommands.afterApply(onStartLoadCommand);
	}

	/**
	 * Keeps the CheckResponse reference passed in, so a replay would hand the view the same
	 * object.
	 */
	public class OnLoadDataCommand extends ViewCommand<NewsVideoPlayerView>
	{
		public final CheckResponse result;

		OnLoadDataCommand(CheckResponse result)
		{
			super("onLoadData", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onLoadData(result);
		}
	}


	@Override
	public void onLoadData(CheckResponse result)
	{
		OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
		mViewCommands.beforeApply(onLoadDataCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onLoadData(result);
		}

		mViewCommands.afterApply(onLoadDataCommand);
	}

	/**
	 * The command tag "onStopLoadLoad" matches the view method's name exactly, including the
	 * doubled word.
	 */
	public class OnStopLoadLoadCommand extends ViewCommand<NewsVideoPlayerView>
	{
		OnStopLoadLoadCommand()
		{
			super("onStopLoadLoad", SkipStrategy.class);
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onStopLoadLoad();
		}
	}


	@Override
	public void onStopLoadLoad()
	{
		OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
		mViewCommands.beforeApply(onStopLoadLoadCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onStopLoadLoad();
		}

		mViewCommands.afterApply(onStopLoadLoadCommand);
	}

	/**
	 * Holds the ErrorItem so apply can pass it to a single view.
	 */
	public class OnErrorCommand extends ViewCommand<NewsVideoPlayerView>
	{
		public final ErrorItem error;

		OnErrorCommand(ErrorItem error)
		{
			super("onError", SkipStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onError(error);
		}
	}


	@Override
	public void onError(ErrorItem error)
	{
		OnErrorCommand onErrorCommand = new OnErrorCommand(error);
		mViewCommands.beforeApply(onErrorCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onError(error);
		}

		mViewCommands.afterApply(onErrorCommand);
	}

	/**
	 * Holds the schedule list reference as given.
	 */
	public class OnLoadScheduleDataCommand extends ViewCommand<NewsVideoPlayerView>
	{
		public final ArrayList<OnAirSchedule> result;

		OnLoadScheduleDataCommand(ArrayList<OnAirSchedule> result)
		{
			super("onLoadScheduleData", SkipStrategy.class);
			this.result = result;
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onLoadScheduleData(result);
		}
	}


	@Override
	public void onLoadScheduleData(ArrayList<OnAirSchedule> result)
	{
		OnLoadScheduleDataCommand onLoadScheduleDataCommand = new OnLoadScheduleDataCommand(result);
		mViewCommands.beforeApply(onLoadScheduleDataCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onLoadScheduleData(result);
		}

		mViewCommands.afterApply(onLoadScheduleDataCommand);
	}

	/**
	 * Stores the two long values unchanged; this class does not interpret them.
	 */
	public class OnScheduleCommand extends ViewCommand<NewsVideoPlayerView>
	{
		public final long start_date;
		public final long end_date;

		OnScheduleCommand(long start_date, long end_date)
		{
			super("onSchedule", SkipStrategy.class);
			this.start_date = start_date;
			this.end_date = end_date;
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onSchedule(start_date, end_date);
		}
	}


	@Override
	public void onSchedule(long start_date, long end_date)
	{
		OnScheduleCommand onScheduleCommand = new OnScheduleCommand(start_date, end_date);
		mViewCommands.beforeApply(onScheduleCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onSchedule(start_date, end_date);
		}

		mViewCommands.afterApply(onScheduleCommand);
	}

	/**
	 * Argument-free command; apply forwards onPurchase.
	 */
	public class OnPurchaseCommand extends ViewCommand<NewsVideoPlayerView>
	{
		OnPurchaseCommand()
		{
			super("onPurchase", SkipStrategy.class);
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onPurchase();
		}
	}


	@Override
	public void onPurchase()
	{
		OnPurchaseCommand onPurchaseCommand = new OnPurchaseCommand();
		mViewCommands.beforeApply(onPurchaseCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onPurchase();
		}

		mViewCommands.afterApply(onPurchaseCommand);
	}

	public class OnNetworkErrorCommand extends ViewCommand<NewsVideoPlayerView>
	{
		OnNetworkErrorCommand()
		{
			super("onNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(NewsVideoPlayerView mvpView)
		{
			mvpView.onNetworkError();
		}
	}


	/**
	 * Same dispatch order as the other methods; no view attached means the network error signal is
	 * dropped.
	 */
	@Override
	public void onNetworkError()
	{
		OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
		mViewCommands.beforeApply(onNetworkErrorCommand);

		if (mViews == null || mViews.isEmpty())
		{
			return;
		}

		for (NewsVideoPlayerView mView : mViews)
		{
			mView.onNetworkError();
		}

		mViewCommands.afterApply(onNetworkErrorCommand);
	}
}
