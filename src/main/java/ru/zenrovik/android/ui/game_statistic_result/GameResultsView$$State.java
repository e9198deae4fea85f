/*
 * Records and forwards every GameResultsView call for the results screen. Each method wraps its
 * arguments in a command object, hands it to the command queue, then calls the same method on
 * every attached view. All four commands use SkipStrategy, so a call made while no view is
 * attached is not kept, and nothing is replayed when a view attaches later. The queue uses each
 * command class's apply method to re-run a call on one view.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game.GameInfoResponse;

public class GameResultsView$$State extends MvpViewState<GameResultsView> implements GameResultsView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand
                = new OnStartLoadCommand();
        // beforeApply runs before the view check, so the queue's strategy sees the command even
        // when the method returns early below. Under SkipStrategy the command is not stored.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the call ends here, and afterApply is never reached.
        if (hasNotView()) {
            return;
        }

        for (GameResultsView mView : mViews)
            mView.onStartLoad();

        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result, GameInfoResponse gameInfo) {
        OnLoadDataCommand onLoadDataCommand
                = new OnLoadDataCommand(result, gameInfo);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same list and gameInfo references.
        for (GameResultsView mView : mViews)
            mView.onLoadData(result, gameInfo);

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand
                = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (GameResultsView mView : mViews)
            mView.onStopLoadLoad();

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand
                = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GameResultsView mView : mViews)
            mView.onError(error);

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<GameResultsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            // onError is the command's tag, and SkipStrategy.class picks the queue rule applied to
            // it.
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GameResultsView mView) {
            mView.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<GameResultsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameResultsView mView) {
            mView.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<GameResultsView> {
        public final ArrayList<BaseObject> result;
        public final GameInfoResponse gameInfo;

        OnLoadDataCommand(ArrayList<BaseObject> result, GameInfoResponse gameInfo) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.gameInfo = gameInfo;
        }

        @Override
        public void apply(GameResultsView mView) {
            mView.onLoadData(result, gameInfo);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<GameResultsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameResultsView mView) {
            mView.onStartLoad();
        }
    }
}
