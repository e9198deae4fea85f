/*
 * Relays each ProfileGamesPointsView call from a presenter to the views attached right now, first
 * wrapping the call in a command object. Each interface method builds its command and hands it to
 * the shared command queue through beforeApply. It returns early when no view is attached;
 * otherwise it calls the same method on every view in mViews and then reports the command through
 * afterApply. All six commands use SkipStrategy, so the queue keeps none of them: a call made
 * while no view is attached is lost rather than replayed to a view that attaches later. Each
 * command's apply repeats its stored arguments on one view.
 */
package ru.zenrovik.android.ui.profile_game_points;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game_points.GamePoints;

public class ProfileGamesPointsView$$State extends MvpViewState<ProfileGamesPointsView> implements ProfileGamesPointsView {


    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand
                = new OnStartLoadCommand();
        // beforeApply runs even when no view is attached, so the strategy always sees the command
        // before the early return below.
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileGamesPointsView view : mViews) {
            view.onStartLoad();
        }

        // Reached only after every attached view has handled the call; the early return above
        // skips afterApply.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<GamePoints> result, boolean changeAddLoad, boolean end) {
        // The command keeps the list reference and both flags, so apply can repeat the exact call
        // on a single view.
        OnLoadDataCommand onLoadDataCommand
                = new OnLoadDataCommand(result, changeAddLoad, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileGamesPointsView view : mViews) {
            view.onLoadData(result, changeAddLoad, end);
        }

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

        for (ProfileGamesPointsView view : mViews) {
            view.onStopLoadLoad();
        }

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

        for (ProfileGamesPointsView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onError403(ErrorItem error) {
        OnError403Command onError403Command
                = new OnError403Command(error);
        // A 403 reply travels as its own command, so a view can handle it apart from other errors.
        mViewCommands.beforeApply(onError403Command);

        if (hasNotView()) {
            return;
        }

        for (ProfileGamesPointsView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(onError403Command);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand
                = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileGamesPointsView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    /**
     * The name string passed to super identifies the command in the queue, and SkipStrategy
     * matches the interface-level annotation.
     */
    public class OnStartLoadCommand extends ViewCommand<ProfileGamesPointsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileGamesPointsView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ProfileGamesPointsView> {
        public final ArrayList<GamePoints> result;
        /**
         * Holds the changeAddLoad argument under the name next; apply passes it back in the same
         * position.
         */
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<GamePoints> result, boolean next, boolean end) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(ProfileGamesPointsView mvpView) {
            mvpView.onLoadData(result, next, end);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ProfileGamesPointsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileGamesPointsView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ProfileGamesPointsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileGamesPointsView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnError403Command extends ViewCommand<ProfileGamesPointsView> {
        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileGamesPointsView mvpView) {
            mvpView.onError403(error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<ProfileGamesPointsView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileGamesPointsView mvpView) {
            mvpView.onNetworkError();
        }
    }

}
