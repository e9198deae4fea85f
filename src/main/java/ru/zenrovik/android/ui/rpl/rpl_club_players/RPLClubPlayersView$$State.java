/*
 * Stands between RPLClubPlayersPresenter and the views attached to it. Each of the four view
 * methods wraps the call and its arguments in a command, passes that command to the queue's
 * beforeApply, forwards the call to every attached view, then calls afterApply. All commands use
 * SkipStrategy, so none is kept for views that attach later, and a call made with no view attached
 * is dropped.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Player;

public class RPLClubPlayersView$$State extends MvpViewState<RPLClubPlayersView> implements RPLClubPlayersView {

    @Override
    public void onStartLoad() {
        RPLClubPlayersView$$State.OnStartLoadCommand onStartLoadCommand = new RPLClubPlayersView$$State.OnStartLoadCommand();
        // beforeApply runs before the view check, so the queue's strategy sees the command even
        // when no view is attached.
        this.mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the method returns here, skipping both the forwarding and
        // afterApply.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(RPLClubPlayersView view : this.mViews) {
            view.onStartLoad();
        }

        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<Player> items) {
        // The command keeps the same list reference the presenter passed, not a copy.
        RPLClubPlayersView$$State.OnLoadDataCommand onLoadDataCommand = new RPLClubPlayersView$$State.OnLoadDataCommand(items);
        this.mViewCommands.beforeApply(onLoadDataCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(RPLClubPlayersView view : this.mViews) {
            view.onLoadData(items);
        }

        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        RPLClubPlayersView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new RPLClubPlayersView$$State.OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(RPLClubPlayersView view : this.mViews) {
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        RPLClubPlayersView$$State.OnErrorCommand onErrorCommand = new RPLClubPlayersView$$State.OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(RPLClubPlayersView view : this.mViews) {
            view.onError(error);
        }

        this.mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Carries no arguments and calls onStartLoad on a view when the queue applies it.
     */
    public class OnStartLoadCommand extends ViewCommand<RPLClubPlayersView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubPlayersView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<RPLClubPlayersView> {
        /**
         * Holds the list the presenter sent, which is passed unchanged to the view when the
         * command is applied.
         */
        public final ArrayList<Player> result;

        OnLoadDataCommand(ArrayList<Player> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLClubPlayersView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLClubPlayersView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubPlayersView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    /**
     * Carries the error item to hand to onError when the command is applied.
     */
    public class OnErrorCommand extends ViewCommand<RPLClubPlayersView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLClubPlayersView mvpView) {
            mvpView.onError(error);
        }
    }
}
