/*
 * Records each RPLMatchView call as a command object and passes it on to every attached view, so a
 * view that attaches later is replayed the latest state. Each interface method builds its command
 * and hands it to mViewCommands.beforeApply. Under AddToEndSingleStrategy, that drops an earlier
 * queued command of the same class and appends the new one. The method then calls the same method
 * on every view in mViews and finally calls afterApply. With no view attached, the method returns
 * once the command is queued, and the command's apply repeats the call on whichever view attaches
 * next.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.Tournament;

/**
 * Implements the view interface itself, so a presenter can call it in place of a real view; mViews
 * and mViewCommands are inherited from MvpViewState.
 */
public class RPLMatchView$$State extends MvpViewState<RPLMatchView> implements RPLMatchView
{

    @Override
    public void onStartLoad()
    {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs ahead of the view check, so the command is queued even while no view is
        // attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        // Returning here skips afterApply; the queued command is what a view receives when it
        // attaches.
        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onStartLoad();}

        // afterApply lets the strategy adjust the queue once all attached views have handled the
        // call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<OnAirItem> result, BannerItem bannerItem)
    {
        // The command keeps references to the list and banner, not copies, so a later replay
        // passes the same instances with any changes made to them since.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, bannerItem);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onLoadData(result, bannerItem);}

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad()
    {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onStopLoadLoad();}

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error)
    {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onError(error);}

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onNetworkError()
    {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onNetworkError();}

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onLoadMatchInfoData(SecondScreenGame result, boolean ws)
    {
        // The boolean overload and the Tournament overload use separate command classes, so the
        // strategy keeps the newest entry of each rather than one replacing the other.
        OnLoadMatchInfoDataCommand onLoadMatchInfoDataCommand = new OnLoadMatchInfoDataCommand(result, ws);
        mViewCommands.beforeApply(onLoadMatchInfoDataCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onLoadMatchInfoData(result, ws);}

        mViewCommands.afterApply(onLoadMatchInfoDataCommand);
    }

    @Override
    public void onLoadMatchInfoData(SecondScreenGame result, Tournament tournament)
    {
        // Both overloads share the tag "onLoadMatchInfoData", but this command class is distinct,
        // so it is queued independently of OnLoadMatchInfoDataCommand.
        OnLoadMatchInfoData1Command onLoadMatchInfoData1Command = new OnLoadMatchInfoData1Command(result, tournament);
        mViewCommands.beforeApply(onLoadMatchInfoData1Command);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onLoadMatchInfoData(result, tournament);}

        mViewCommands.afterApply(onLoadMatchInfoData1Command);
    }

    @Override
    public void onLoadInfoData(UserInfo result)
    {
        OnLoadInfoDataCommand onLoadInfoDataCommand = new OnLoadInfoDataCommand(result);
        mViewCommands.beforeApply(onLoadInfoDataCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onLoadInfoData(result);}

        mViewCommands.afterApply(onLoadInfoDataCommand);
    }

    @Override
    public void onPurchase(TransactionFinishResponse result)
    {
        OnPurchaseCommand onPurchaseCommand = new OnPurchaseCommand(result);
        mViewCommands.beforeApply(onPurchaseCommand);

        if (hasNotView())
            return;

        for (RPLMatchView view : mViews) {view.onPurchase(result);}

        mViewCommands.afterApply(onPurchaseCommand);
    }

    /**
     * A command with no arguments; replaying it calls onStartLoad again, and the strategy keeps
     * only the newest one queued.
     */
    public class OnStartLoadCommand extends ViewCommand<RPLMatchView>
    {
        OnStartLoadCommand()
        {
            // The tag names the method, and AddToEndSingleStrategy decides how this command
            // replaces earlier ones in the queue.
            super("onStartLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<RPLMatchView>
    {
        /**
         * Public final fields hold the call's arguments so apply can repeat the exact call on a
         * view attached later.
         */
        public final ArrayList<OnAirItem> result;
        public final BannerItem banner;

        OnLoadDataCommand(ArrayList<OnAirItem> result, BannerItem banner)
        {
            super("onLoadData", AddToEndSingleStrategy.class);
            this.result = result;
            this.banner = banner;
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onLoadData(result, banner);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLMatchView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<RPLMatchView>
    {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onError(error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<RPLMatchView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onNetworkError();
        }
    }

    public class OnLoadMatchInfoDataCommand extends ViewCommand<RPLMatchView>
    {
        public final SecondScreenGame result;
        public final boolean ws;

        OnLoadMatchInfoDataCommand(SecondScreenGame result, boolean ws)
        {
            super("onLoadMatchInfoData", AddToEndSingleStrategy.class);
            this.result = result;
            this.ws = ws;
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onLoadMatchInfoData(result, ws);
        }
    }

    /**
     * The suffix 1 only separates this class from the boolean overload's command; both replay
     * onLoadMatchInfoData.
     */
    public class OnLoadMatchInfoData1Command extends ViewCommand<RPLMatchView>
    {
        public final SecondScreenGame result;
        public final Tournament tournament;

        OnLoadMatchInfoData1Command(SecondScreenGame result, Tournament tournament)
        {
            super("onLoadMatchInfoData", AddToEndSingleStrategy.class);
            this.result = result;
            this.tournament = tournament;
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onLoadMatchInfoData(result, tournament);
        }
    }

    public class OnLoadInfoDataCommand extends ViewCommand<RPLMatchView>
    {
        public final UserInfo result;

        OnLoadInfoDataCommand(UserInfo result)
        {
            super("onLoadInfoData", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onLoadInfoData(result);
        }
    }

    public class OnPurchaseCommand extends ViewCommand<RPLMatchView>
    {
        /**
         * Holds the value passed as onPurchase's result argument.
         */
        public final TransactionFinishResponse transaction;

        OnPurchaseCommand(TransactionFinishResponse transaction)
        {
            super("onPurchase", AddToEndSingleStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(RPLMatchView mvpView)
        {
            mvpView.onPurchase(transaction);
        }
    }
}
