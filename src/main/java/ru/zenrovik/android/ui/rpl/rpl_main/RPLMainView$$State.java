/*
 * Sends each RPLMainView call to every view attached to this state holder, and records the call as
 * a command object in the inherited command queue. Every method follows the same steps. It builds
 * a command with the call's arguments and passes it to beforeApply. It returns early if no view is
 * attached; otherwise it calls the same method on each view in mViews, then passes the command to
 * afterApply. Each inner command keeps its arguments and can repeat the call through apply. All
 * commands use SkipStrategy, so none are kept for views that attach later.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.Tournament;

public class RPLMainView$$State extends MvpViewState<RPLMainView> implements RPLMainView {
    @Override
    public void onStartLoad() {
        // The command goes to the queue before the no-view check, so the strategy sees every call,
        // even one made while nothing is attached. With no view the method returns early and
        // afterApply is never reached.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        this.mViewCommands.beforeApply(onStartLoadCommand);
        if (hasNotView()) {
            return;
        }
        // mViews may hold more than one view, and each one gets the call before afterApply runs.
        for (RPLMainView view : this.mViews) {
            view.onStartLoad();
        }
        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> arrayList) {
        // The same list instance is stored in the command and passed to every view, so a view that
        // changes the list also changes what the command would replay.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(arrayList);
        this.mViewCommands.beforeApply(onLoadDataCommand);
        if (hasNotView()) {
            return;
        }
        for (RPLMainView view : this.mViews) {
            view.onLoadData(arrayList);
        }
        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);
        if (hasNotView()) {
            return;
        }
        for (RPLMainView view : this.mViews) {
            view.onStopLoadLoad();
        }
        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // The ErrorItem is stored and forwarded exactly as received, and no null check is made
        // here.
        OnErrorCommand onErrorCommand = new OnErrorCommand(errorItem);
        this.mViewCommands.beforeApply(onErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (RPLMainView view : this.mViews) {
            view.onError(errorItem);
        }
        this.mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(onNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (RPLMainView view : this.mViews) {
            view.onNetworkError();
        }
        this.mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onLoadTournamentList(ArrayList<Tournament> arrayList) {
        OnLoadTournamentListCommand onLoadTournamentListCommand = new OnLoadTournamentListCommand(arrayList);
        this.mViewCommands.beforeApply(onLoadTournamentListCommand);
        if (hasNotView()) {
            return;
        }
        for (RPLMainView view : this.mViews) {
            view.onLoadTournamentList(arrayList);
        }
        this.mViewCommands.afterApply(onLoadTournamentListCommand);
    }

    @Override
    public void onLoadTournamentInfo(Tournament tournament) {
        OnLoadTournamentInfoCommand onLoadTournamentInfoCommand = new OnLoadTournamentInfoCommand(tournament);
        this.mViewCommands.beforeApply(onLoadTournamentInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (RPLMainView view : this.mViews) {
            view.onLoadTournamentInfo(tournament);
        }
        this.mViewCommands.afterApply(onLoadTournamentInfoCommand);
    }

    /**
     * Holds the tournament so that apply can repeat onLoadTournamentInfo on a given view. The name
     * passed to super labels the command, and SkipStrategy sets how the queue treats it.
     */
    public class OnLoadTournamentInfoCommand extends ViewCommand<RPLMainView> {
        public final Tournament tournament;

        OnLoadTournamentInfoCommand(Tournament tournament) {
            super("onLoadTournamentInfo", SkipStrategy.class);
            this.tournament = tournament;
        }

        @Override
        public void apply(RPLMainView view) {
            view.onLoadTournamentInfo(this.tournament);
        }
    }

    public class OnLoadTournamentListCommand extends ViewCommand<RPLMainView> {
        /**
         * result is the same list reference that was passed to onLoadTournamentList, not a copy.
         */
        public final ArrayList<Tournament> result;

        OnLoadTournamentListCommand(ArrayList<Tournament> arrayList) {
            super("onLoadTournamentList", SkipStrategy.class);
            this.result = arrayList;
        }

        @Override
        public void apply(RPLMainView view) {
            view.onLoadTournamentList(this.result);
        }
    }

    /**
     * Carries no data; apply only calls onNetworkError again.
     */
    public class OnNetworkErrorCommand extends ViewCommand<RPLMainView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMainView view) {
            view.onNetworkError();
        }
    }

    public class OnErrorCommand extends ViewCommand<RPLMainView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem errorItem) {
            super("onError", SkipStrategy.class);
            this.error = errorItem;
        }

        @Override
        public void apply(RPLMainView view) {
            view.onError(this.error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLMainView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMainView view) {
            view.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<RPLMainView> {
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> arrayList) {
            super("onLoadData", SkipStrategy.class);
            this.result = arrayList;
        }

        @Override
        public void apply(RPLMainView view) {
            view.onLoadData(this.result);
        }
    }

    /**
     * Like the other argument-free commands, this one only repeats onStartLoad on the view given
     * to apply.
     */
    public class OnStartLoadCommand extends ViewCommand<RPLMainView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMainView view) {
            view.onStartLoad();
        }
    }
}
