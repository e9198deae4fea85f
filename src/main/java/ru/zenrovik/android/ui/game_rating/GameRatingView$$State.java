/*
 * Records and forwards GameRatingView calls for Moxy's view-state mechanism. Each method wraps its
 * arguments in a ViewCommand and passes it to mViewCommands.beforeApply. It then calls the same
 * method on every attached view and finishes with afterApply. If no view is attached, it returns
 * straight after beforeApply. Every command is tagged SkipStrategy, under which Moxy does not
 * queue the command, so a view that attaches later never receives events it missed.
 */
package ru.zenrovik.android.ui.game_rating;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserStat;

public class GameRatingView$$State extends MvpViewState<GameRatingView> implements GameRatingView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the attached-view check, so the strategy sees the command even
        // when no view is present.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached, both the delivery loop and afterApply are skipped.
        if (hasNotView()) {
            return;
        }

        // mViews may hold several views, and all of them receive the same arguments in turn.
        for (GameRatingView view : mViews) {
            view.onStartLoad();
        }

        // afterApply lets the strategy update the command queue only once delivery is done.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * Command objects let the state replay a call later through apply. The string names the
     * command to the strategy.
     */
    public class OnStartLoadCommand extends ViewCommand<GameRatingView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameRatingView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<UserStat> result, boolean next, boolean end) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, next, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (GameRatingView view : mViews) {
            view.onLoadData(result, next, end);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<GameRatingView> {
        /**
         * Holds the caller's list reference rather than a copy, so a replayed command shows the
         * list as it is at replay time.
         */
        public final ArrayList<UserStat> result;
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<UserStat> result, boolean next, boolean end) {
            // next and end are stored unchanged and passed through as given.
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(GameRatingView mvpView) {
            mvpView.onLoadData(result, next, end);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (GameRatingView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<GameRatingView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameRatingView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onLoadMyRate(UserStat result) {
        OnLoadMyRateCommand onLoadMyRateCommand = new OnLoadMyRateCommand(result);
        mViewCommands.beforeApply(onLoadMyRateCommand);

        if (hasNotView()) {
            return;
        }

        for (GameRatingView view : mViews) {
            view.onLoadMyRate(result);
        }

        mViewCommands.afterApply(onLoadMyRateCommand);
    }

    public class OnLoadMyRateCommand extends ViewCommand<GameRatingView> {
        /**
         * The user's own stat travels separately from the page list in onLoadData.
         */
        public final UserStat result;

        OnLoadMyRateCommand(UserStat result) {
            super("onLoadMyRate", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(GameRatingView mvpView) {
            mvpView.onLoadMyRate(result);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // Errors use the same skip strategy, so an error raised while no view is attached is lost.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GameRatingView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<GameRatingView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GameRatingView mvpView) {
            mvpView.onError(error);
        }
    }
}
