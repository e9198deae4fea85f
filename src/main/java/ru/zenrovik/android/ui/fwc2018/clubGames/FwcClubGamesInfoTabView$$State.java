/*
 * Relays each call made on the club-info tab view to every attached view, and wraps each call in a
 * command object whose apply method can repeat it on a given view. All four methods follow the
 * same order: build the command, call beforeApply, return if no view is attached, forward the call
 * to each view, then call afterApply. Each command is registered with SkipStrategy, so under Moxy
 * a call made while no view is attached is not kept for views that attach later.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ClubInfoResponse;

public class FwcClubGamesInfoTabView$$State extends MvpViewState<FwcClubGamesInfoTabView> implements FwcClubGamesInfoTabView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the attached-view check, so the strategy sees the command even
        // when no view is there to receive it.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns here, and afterApply is never called for this
        // command.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the command object is not used to deliver it.
        for(FwcClubGamesInfoTabView mView : mViews) {
            mView.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ClubInfoResponse result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for(FwcClubGamesInfoTabView mView : mViews) {
            mView.onLoadData(result);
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

        for(FwcClubGamesInfoTabView mView : mViews) {
            mView.onStopLoadLoad();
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

        for(FwcClubGamesInfoTabView mView : mViews) {
            mView.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Keeps the error so apply can repeat onError on a given view; the other three command classes
     * follow the same pattern.
     */
    public class OnErrorCommand extends ViewCommand<FwcClubGamesInfoTabView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            // The first argument is the command's tag and the second picks the strategy class the
            // view state uses for it.
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FwcClubGamesInfoTabView mView) {
            mView.onError(error);
        }
    }public class OnStopLoadLoadCommand extends ViewCommand<FwcClubGamesInfoTabView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcClubGamesInfoTabView mView) {
            mView.onStopLoadLoad();
        }
    }public class OnLoadDataCommand extends ViewCommand<FwcClubGamesInfoTabView> {
        public final ClubInfoResponse result;

        OnLoadDataCommand(ClubInfoResponse result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcClubGamesInfoTabView mView) {
            mView.onLoadData(result);
        }
    }public class OnStartLoadCommand extends ViewCommand<FwcClubGamesInfoTabView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcClubGamesInfoTabView mView) {
            mView.onStartLoad();
        }
    }
}
