/*
 * Stands between the presenter and any attached GameTeamView. Each view method wraps its arguments
 * in a command, hands it to mViewCommands.beforeApply and returns early if no view is attached.
 * Otherwise it calls the same method on every attached view and finishes with afterApply. Every
 * command uses SkipStrategy, so a call made while no view is attached is dropped and not replayed
 * when a view attaches later.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class GameTeamView$$State extends MvpViewState<GameTeamView> implements GameTeamView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the hasNotView check, so the command strategy sees the command
        // even when nothing is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (GameTeamView view : mViews) {
            view.onStartLoad();
        }

        // Reached only when at least one view got the call. The early return skips afterApply.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The command keeps the same list reference the presenter passed, with no copy made.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (GameTeamView view : mViews) {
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

        for (GameTeamView view : mViews) {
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

        for (GameTeamView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Each command records its method name and strategy class; apply repeats the original call on
     * a given view.
     */
    public class OnStartLoadCommand extends ViewCommand<GameTeamView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameTeamView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<GameTeamView> {
        /**
         * Holds the caller's list by reference, so later changes to that list show up if the
         * command is applied again.
         */
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(GameTeamView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<GameTeamView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameTeamView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<GameTeamView> {
        /**
         * The error object given to onError, passed unchanged to each view that apply targets.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GameTeamView mvpView) {
            mvpView.onError(error);
        }
    }
}
