/*
 * View state for RPLTourTableView that relays each presenter call to every attached view. Each
 * method wraps its arguments in a command and passes it to mViewCommands.beforeApply. It returns
 * early if no view is attached; otherwise it calls the same method on each view, then passes the
 * command to afterApply. Every command uses SkipStrategy, under which Moxy keeps nothing in the
 * queue. A call made while no view is attached is dropped, and a view attaching later does not get
 * it replayed.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;

public class RPLTourTableView$$State extends MvpViewState<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> implements ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // beforeApply runs even with no view attached, so the strategy sees every call; afterApply
        // runs only after the views have received it.
        mViewCommands.beforeApply(command);

        // With no attached view the call ends here and, under SkipStrategy, is lost.
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onError(ErrorItem error) {
        // The command holds the error item, so a strategy that queued commands could replay the
        // call with the same argument.
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand command = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadTableData(TableResponse result) {
        // The command keeps a reference to the same TableResponse the views receive, including the
        // colours the presenter wrote into it.
        OnLoadTableDataCommand command = new OnLoadTableDataCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView view : mViews) {
            view.onLoadTableData(result);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadTournamentInfo(TournamentInfoResponse result) {
        OnLoadTournamentInfoCommand command = new OnLoadTournamentInfoCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView view : mViews) {
            view.onLoadTournamentInfo(result);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command names a view method and its strategy; apply repeats that call on one view with
     * the arguments captured when the command was built.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> {
        /**
         * Holds the argument captured when onError was called, for use by apply.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class OnLoadTableDataCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> {
        public final TableResponse result;

        OnLoadTableDataCommand(TableResponse result) {
            super("onLoadTableData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView mvpView) {
            mvpView.onLoadTableData(result);
        }
    }

    public class OnLoadTournamentInfoCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView> {
        public final TournamentInfoResponse result;

        OnLoadTournamentInfoCommand(TournamentInfoResponse result) {
            super("onLoadTournamentInfo", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableView mvpView) {
            mvpView.onLoadTournamentInfo(result);
        }
    }
}
