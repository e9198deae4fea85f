/*
 * Stands between RPLClubPresenter and its attached views. Each RPLClubView call is wrapped in a
 * ViewCommand, handed to the command queue and then forwarded to every attached view. Every call
 * follows the same order: beforeApply, return early if no view is attached, call each view, then
 * afterApply. All five commands use SkipStrategy, which in this MVP library keeps no command for
 * replay to a view that attaches later.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.TeamInfoResponse;

public class RPLClubView$$State extends MvpViewState<RPLClubView> implements RPLClubView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the view check, so the queue's strategy sees the command even
        // when no view can receive it.
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) {
            // With no views attached, the call is not delivered and afterApply is skipped.
            return;
        }

        for (RPLClubView mView : mViews) {
            mView.onStartLoad();
        }

        // afterApply runs only once every attached view has received the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<RPLClubView> {
        OnStartLoadCommand() {
            // The name string and strategy class identify the command to the queue; the other
            // commands follow the same pattern.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubView mView) {
            mView.onStartLoad();
        }
    }



    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLClubView mView : mViews) {
            mView.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLClubView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubView mView) {
            mView.onStopLoadLoad();
        }
    }



    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLClubView mView : mViews) {
            mView.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<RPLClubView> {
        /**
         * This holds the argument so that apply can pass the same ErrorItem to a view.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem p1) {
            super("onError", SkipStrategy.class);
            error = p1;
        }

        @Override
        public void apply(RPLClubView mView) {
            mView.onError(error);
        }
    }



    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLClubView mView : mViews) {
            mView.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<RPLClubView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubView mView) {
            mView.onNetworkError();
        }
    }



    @Override
    public void onLoadData(TeamInfoResponse o, boolean b) {
        // Both arguments are captured in the command before delivery, so apply gives views exactly
        // what onLoadData received.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(o, b);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLClubView mView : mViews) {
            mView.onLoadData(o, b);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<RPLClubView> {
        public final TeamInfoResponse result;

        /**
         * ws carries onLoadData's boolean b unchanged, and result carries the TeamInfoResponse.
         */
        public final boolean ws;

        OnLoadDataCommand(TeamInfoResponse p1, boolean p2) {
            super("onLoadData", SkipStrategy.class);
            result = p1;
            ws = p2;
        }

        @Override
        public void apply(RPLClubView mView) {
            mView.onLoadData(result, ws);
        }
    }


}
