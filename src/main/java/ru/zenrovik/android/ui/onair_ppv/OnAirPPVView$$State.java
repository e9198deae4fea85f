/*
 * Moxy view state for the PPV on-air screen. Callers use it in place of the real view. Each call
 * is wrapped in a ViewCommand and offered to the command queue, then forwarded to every attached
 * view and reported back to the queue. All six commands use SkipStrategy, which in Moxy keeps
 * nothing in the queue. A call made while no view is attached is therefore dropped and never
 * replayed to a view that attaches later. For each interface method there is an inner command
 * class whose apply repeats the call on one view, carrying any argument as a field.
 */
package ru.zenrovik.android.ui.onair_ppv;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.ppv.PurchasePPV;

/**
 * Implements the view interface itself, so it can stand in wherever an OnAirPPVView is expected.
 */
public class OnAirPPVView$$State extends MvpViewState<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView> implements ru.zenrovik.android.ui.onair_ppv.OnAirPPVView
{

    @Override
    public void onStartLoad()
    {
        ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnStartLoadCommand onStartLoadCommand
                = new ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnStartLoadCommand();
        // The command reaches the queue before the attached views are checked, so the strategy
        // sees it even when nothing is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns here, and afterApply is never reached for this
        // command.
        if (hasNotView())
        {
            return;
        }

        // Every view attached at this moment gets the call directly, not through the command
        // object.
        for (ru.zenrovik.android.ui.onair_ppv.OnAirPPVView view : mViews)
        {
            view.onStartLoad();
        }

        // Lets the strategy react after delivery; with SkipStrategy the queue is left unchanged.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Command form of onStartLoad, used when Moxy applies a queued call to one view; its name and
     * strategy are fixed in the constructor.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView>
    {
        OnStartLoadCommand()
        {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_ppv.OnAirPPVView mvpView)
        {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<PurchasePPV> result)
    {
        ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnLoadDataCommand onLoadDataCommand
                = new ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.zenrovik.android.ui.onair_ppv.OnAirPPVView view : mViews)
        {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView>
    {
        /**
         * Holds the same list reference given to onLoadData with no copy, so later changes to that
         * list are visible when apply runs.
         */
        public final ArrayList<PurchasePPV> result;

        OnLoadDataCommand(ArrayList<PurchasePPV> result)
        {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_ppv.OnAirPPVView mvpView)
        {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad()
    {
        ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand
                = new ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.zenrovik.android.ui.onair_ppv.OnAirPPVView view : mViews)
        {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_ppv.OnAirPPVView mvpView)
        {
            mvpView.onStopLoadLoad();
        }
    }

    /**
     * Same flow as onStartLoad: the error item reaches only the views attached when the call is
     * made.
     */
    @Override
    public void onError(ErrorItem error)
    {
        ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnErrorCommand onErrorCommand
                = new ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.zenrovik.android.ui.onair_ppv.OnAirPPVView view : mViews)
        {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView>
    {
        /**
         * Keeps the error item so apply hands the same object to the view.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_ppv.OnAirPPVView mvpView)
        {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError()
    {
        ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnNetworkErrorCommand onNetworkErrorCommand
                = new ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.zenrovik.android.ui.onair_ppv.OnAirPPVView view : mViews)
        {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_ppv.OnAirPPVView mvpView)
        {
            mvpView.onNetworkError();
        }
    }

    /**
     * Same flow again; a refresh requested while no view is attached is lost.
     */
    @Override
    public void onBackRefresh()
    {
        ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnBackRefreshCommand onBackRefreshCommand
                = new ru.zenrovik.android.ui.onair_ppv.OnAirPPVView$$State.OnBackRefreshCommand();
        mViewCommands.beforeApply(onBackRefreshCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.zenrovik.android.ui.onair_ppv.OnAirPPVView view : mViews)
        {
            view.onBackRefresh();
        }

        mViewCommands.afterApply(onBackRefreshCommand);
    }

    public class OnBackRefreshCommand extends ViewCommand<ru.zenrovik.android.ui.onair_ppv.OnAirPPVView>
    {
        OnBackRefreshCommand()
        {
            super("onBackRefresh", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.onair_ppv.OnAirPPVView mvpView)
        {
            mvpView.onBackRefresh();
        }
    }
}
