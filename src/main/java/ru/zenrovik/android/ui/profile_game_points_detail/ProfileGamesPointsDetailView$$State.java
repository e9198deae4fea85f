/*
 * Stands between the presenter and any attached ProfileGamesPointsDetailView, forwarding each of
 * the six view calls. Every method wraps its arguments in a ViewCommand and reports it to
 * mViewCommands through beforeApply. It then calls the same method on each view in mViews and
 * reports the command through afterApply. Each command is built with SkipStrategy, which in Moxy
 * keeps nothing in the command queue, so a view that attaches later is not sent earlier calls. A
 * command's apply method is what the queue uses to replay it onto a view.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game_points.GamePointsDetail;

public class ProfileGamesPointsDetailView$$State extends MvpViewState<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView> implements ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView
{
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the no-view check, so the strategy sees the command even when
        // nothing is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns here, skipping both the view calls and
        // afterApply.
        if (hasNotView()) {
            return;
        }

        // Views are called in mViews iteration order, each with the same arguments.
        for(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Carries no arguments; its constructor passes the method name and the strategy class that
     * mViewCommands uses to handle it.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView>
    {
        OnStartLoadCommand()
        {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileGamesPointsDetailView mvpView)
        {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<GamePointsDetail> result, boolean isLoading, boolean firstLoading) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, isLoading, firstLoading);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView view : mViews) {
            view.onLoadData(result, isLoading, firstLoading);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView>
    {
        /**
         * The list is kept by reference, not copied, so apply passes on the same object the
         * presenter sent.
         */
        public final  ArrayList<GamePointsDetail> result;
        /**
         * next holds the isLoading argument and end holds firstLoading, matched by position in the
         * constructor; apply passes them back in that order.
         */
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<GamePointsDetail> result, boolean next, boolean end)
        {
            super("onLoadData", SkipStrategy.class);
            this.result = result;this.next = next;this.end = end;
        }

        @Override
        public void apply(ProfileGamesPointsDetailView mvpView)
        {
            // Example: onLoadData(list, true, false) builds a command with next = true and end =
            // false, and apply calls mvpView.onLoadData(list, true, false).
            mvpView.onLoadData(result, next, end);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        // Same early return as onStartLoad when no view is attached.
        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileGamesPointsDetailView mvpView)
        {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView>
    {
        /**
         * The ErrorItem is kept as given, including null, and handed unchanged to each view.
         */
        public final  ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileGamesPointsDetailView mvpView)
        {
            mvpView.onError(error);
        }
    }

    /**
     * Follows the same sequence as onError but targets the view's separate onError403 method, so
     * views can handle this error case apart from the others.
     */
    @Override
    public void onError403(ErrorItem error) {
        OnError403Command onError403Command = new OnError403Command(error);
        mViewCommands.beforeApply(onError403Command);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(onError403Command);
    }

    public class OnError403Command extends ViewCommand<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView>
    {
        public final  ErrorItem error;

        OnError403Command(ErrorItem error)
        {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileGamesPointsDetailView mvpView)
        {
            mvpView.onError403(error);
        }
    }

    @Override
    public void onNetworkError() {
        // Like onStartLoad, the command carries no data; only the call itself is forwarded.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamesPointsDetailView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileGamesPointsDetailView mvpView)
        {
            mvpView.onNetworkError();
        }
    }
}
