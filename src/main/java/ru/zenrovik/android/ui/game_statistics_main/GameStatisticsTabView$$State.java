/*
 * Forwards each GameStatisticsTabView call to the attached views through the MVP view-state
 * library, so a presenter can talk to one object whatever the screen's lifecycle. Every interface
 * method builds a command holding its argument and hands it to mViewCommands.beforeApply. It
 * returns early when no view is attached; otherwise it calls the same method on every view in
 * mViews and then hands the command to afterApply. Each command is declared with SkipStrategy,
 * under which it is not queued, so a view that attaches later never sees it.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MyRateResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.game.GameInfoResponse;

public class GameStatisticsTabView$$State extends MvpViewState<GameStatisticsTabView> implements GameStatisticsTabView {
    @Override
    public void onLoadGameInfoData(GameInfoResponse gameInfo) {
        // The command is built and passed to beforeApply before the view check, so the strategy
        // sees every call, including ones made while no view is attached.
        OnLoadGameInfoDataCommand command = new OnLoadGameInfoDataCommand(gameInfo);
        mViewCommands.beforeApply(command);

        // With no view attached the call ends here: afterApply is skipped and, under SkipStrategy,
        // the data is dropped rather than kept for the next view.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same gameInfo reference, and a null argument is passed on
        // as null.
        for (GameStatisticsTabView view : mViews) {
            view.onLoadGameInfoData(gameInfo);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onGameInfoError(ErrorItem error) {
        OnGameInfoErrorCommand command = new OnGameInfoErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GameStatisticsTabView view : mViews) {
            view.onGameInfoError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadInfoData(UserInfo result) {
        OnLoadInfoDataCommand command = new OnLoadInfoDataCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GameStatisticsTabView view : mViews) {
            view.onLoadInfoData(result);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onInfoError(ErrorItem error) {
        OnInfoErrorCommand command = new OnInfoErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GameStatisticsTabView view : mViews) {
            view.onInfoError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadMyRate(MyRateResponse result) {
        OnLoadMyRateCommand command = new OnLoadMyRateCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GameStatisticsTabView view : mViews) {
            view.onLoadMyRate(result);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command class pairs a method-name tag with SkipStrategy and keeps its argument in a
     * public final field, so apply can repeat the original call on a given view.
     */
    public class OnLoadMyRateCommand extends ViewCommand<GameStatisticsTabView> {

        public final MyRateResponse rate;

        OnLoadMyRateCommand(MyRateResponse rate) {
            // The tag string matches the name of the interface method this command repeats.
            super("onLoadMyRate", SkipStrategy.class);
            this.rate = rate;
        }

        @Override
        public void apply(GameStatisticsTabView mvpView) {
            mvpView.onLoadMyRate(rate);
        }
    }

    public class OnInfoErrorCommand extends ViewCommand<GameStatisticsTabView> {

        public final ErrorItem error;

        OnInfoErrorCommand(ErrorItem error) {
            super("onInfoError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GameStatisticsTabView mvpView) {
            mvpView.onInfoError(error);
        }
    }

    public class OnLoadInfoDataCommand extends ViewCommand<GameStatisticsTabView> {

        public final UserInfo result;

        OnLoadInfoDataCommand(UserInfo result) {
            super("onLoadInfoData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(GameStatisticsTabView mvpView) {
            mvpView.onLoadInfoData(result);
        }
    }

    public class OnGameInfoErrorCommand extends ViewCommand<GameStatisticsTabView> {

        public final ErrorItem error;

        OnGameInfoErrorCommand(ErrorItem error) {
            super("onGameInfoError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GameStatisticsTabView mvpView) {
            mvpView.onGameInfoError(error);
        }
    }

    public class OnLoadGameInfoDataCommand extends ViewCommand<GameStatisticsTabView> {

        public final GameInfoResponse result;

        OnLoadGameInfoDataCommand(GameInfoResponse result) {
            super("onLoadGameInfoData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(GameStatisticsTabView mvpView) {
            mvpView.onLoadGameInfoData(result);
        }
    }
}
