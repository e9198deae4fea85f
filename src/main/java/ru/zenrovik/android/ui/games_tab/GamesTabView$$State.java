/*
 * Relays each GamesTabView call from a presenter to every attached view, wrapping the arguments in
 * a matching command object first. Each public method builds its command, passes it to
 * mViewCommands.beforeApply, stops if no view is attached, calls the same method on each view in
 * mViews, then passes the command to afterApply. All commands carry SkipStrategy, which in Moxy
 * keeps them out of the replay queue. A call made while no view is attached is therefore dropped
 * rather than delivered when a view attaches later. Each nested command class holds the call's
 * arguments in final fields and replays them through apply.
 */
package ru.zenrovik.android.ui.games_tab;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.game.GameInfoResponse;

/**
 * Implements GamesTabView so it can stand in for the real view; every method below follows the
 * same four steps as onLoadGameInfoData.
 */
public class GamesTabView$$State extends MvpViewState<GamesTabView> implements GamesTabView {

    @Override
    public void onLoadGameInfoData(GameInfoResponse result, boolean ws) {
        OnLoadGameInfoDataCommand onLoadGameInfoDataCommand = new OnLoadGameInfoDataCommand(result, ws);
        // beforeApply hands the command to its strategy, which decides whether it is kept for
        // replay; with SkipStrategy it is not kept.
        mViewCommands.beforeApply(onLoadGameInfoDataCommand);

        // With no attached view the call ends here, and since the command was not queued, no view
        // ever sees this result.
        if (hasNotView()) return;

        // Each attached view gets the call directly with the original arguments, not through the
        // command's apply.
        for (GamesTabView mView : mViews) {
            mView.onLoadGameInfoData(result, ws);
        }

        // afterApply runs only when the views were reached, letting the strategy adjust the queue
        // after delivery.
        mViewCommands.afterApply(onLoadGameInfoDataCommand);
    }

    @Override
    public void onGameInfoError(ErrorItem error) {
        OnGameInfoErrorCommand onGameInfoErrorCommand = new OnGameInfoErrorCommand(error);
        mViewCommands.beforeApply(onGameInfoErrorCommand);

        if (hasNotView()) return;

        for (GamesTabView mView : mViews) {
            mView.onGameInfoError(error);
        }

        mViewCommands.afterApply(onGameInfoErrorCommand);
    }

    @Override
    public void onLoadInfoData(UserInfo result) {
        OnLoadInfoDataCommand onLoadInfoDataCommand = new OnLoadInfoDataCommand(result);
        mViewCommands.beforeApply(onLoadInfoDataCommand);

        if (hasNotView()) return;

        for (GamesTabView mView : mViews) {
            mView.onLoadInfoData(result);
        }

        mViewCommands.afterApply(onLoadInfoDataCommand);
    }

    @Override
    public void onInfoError(ErrorItem error) {
        OnInfoErrorCommand onInfoErrorCommand = new OnInfoErrorCommand(error);
        mViewCommands.beforeApply(onInfoErrorCommand);

        if (hasNotView()) return;

        for (GamesTabView mView : mViews) {
            mView.onInfoError(error);
        }

        mViewCommands.afterApply(onInfoErrorCommand);
    }

    @Override
    public void onLoadMyRate(MyRateResponse rate) {
        OnLoadMyRateCommand onLoadMyRateCommand = new OnLoadMyRateCommand(rate);
        mViewCommands.beforeApply(onLoadMyRateCommand);

        if (hasNotView()) return;

        for (GamesTabView mView : mViews) {
            mView.onLoadMyRate(rate);
        }

        mViewCommands.afterApply(onLoadMyRateCommand);
    }

    @Override
    public void webSocketState(int state) {
        WebSocketStateCommand webSocketStateCommand = new WebSocketStateCommand(state);
        mViewCommands.beforeApply(webSocketStateCommand);

        if (hasNotView()) return;

        for (GamesTabView mView : mViews) {
            mView.webSocketState(state);
        }

        mViewCommands.afterApply(webSocketStateCommand);
    }

    @Override
    public void onNewGameItem(String message, String type, int id) {
        OnNewGameItemCommand onNewGameItemCommand = new OnNewGameItemCommand(message, type, id);
        mViewCommands.beforeApply(onNewGameItemCommand);

        if (hasNotView()) return;

        for (GamesTabView mView : mViews) {
            mView.onNewGameItem(message, type, id);
        }

        mViewCommands.afterApply(onNewGameItemCommand);
    }

    /**
     * Captures the arguments of onLoadGameInfoData so the view state can replay the call; apply
     * repeats it on a single view.
     */
    public class OnLoadGameInfoDataCommand extends ViewCommand<GamesTabView> {
        public final GameInfoResponse result;
        public final boolean ws;

        OnLoadGameInfoDataCommand(GameInfoResponse result, boolean ws) {
            // The method name serves as the command's tag and SkipStrategy.class selects how the
            // queue treats it; the other command classes follow this pattern with their own tag.
            super("onLoadGameInfoData", SkipStrategy.class);
            this.result = result;
            this.ws = ws;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.onLoadGameInfoData(result, ws);
        }
    }

    public class OnGameInfoErrorCommand extends ViewCommand<GamesTabView> {
        public final ErrorItem error;

        OnGameInfoErrorCommand(ErrorItem error) {
            super("onGameInfoError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.onGameInfoError(error);
        }
    }

    public class OnLoadInfoDataCommand extends ViewCommand<GamesTabView> {
        public final UserInfo result;

        OnLoadInfoDataCommand(UserInfo result) {
            super("onLoadInfoData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.onLoadInfoData(result);
        }
    }

    public class OnInfoErrorCommand extends ViewCommand<GamesTabView> {
        public final ErrorItem error;

        OnInfoErrorCommand(ErrorItem error) {
            super("onInfoError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.onInfoError(error);
        }
    }

    public class OnLoadMyRateCommand extends ViewCommand<GamesTabView> {
        public final MyRateResponse rate;

        OnLoadMyRateCommand(MyRateResponse rate) {
            super("onLoadMyRate", SkipStrategy.class);
            this.rate = rate;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.onLoadMyRate(rate);
        }
    }

    public class WebSocketStateCommand extends ViewCommand<GamesTabView> {
        /**
         * The socket state is kept as the raw int the presenter passed, with no mapping.
         */
        public final int state;

        WebSocketStateCommand(int state) {
            super("webSocketState", SkipStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.webSocketState(state);
        }
    }

    /**
     * Holds the three arguments of onNewGameItem in their original order, so apply passes message,
     * type and id back unchanged.
     */
    public class OnNewGameItemCommand extends ViewCommand<GamesTabView> {
        public final String message;
        public final String type;
        public final int id;

        OnNewGameItemCommand(String message, String type, int id) {
            super("onNewGameItem", SkipStrategy.class);
            this.message = message;
            this.type = type;
            this.id = id;
        }

        @Override
        public void apply(GamesTabView mView) {
            mView.onNewGameItem(message, type, id);
        }
    }
}
