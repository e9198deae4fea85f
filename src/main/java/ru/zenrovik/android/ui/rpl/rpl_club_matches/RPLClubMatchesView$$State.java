/*
 * Stands in for the presenter's view: each view method wraps its arguments in a command, lets the
 * command queue see it, forwards the call to every attached view, then reports completion to the
 * queue. All four commands use SkipStrategy, so none is kept for replay and a call made while no
 * view is attached is lost. Each command class holds just the data needed to repeat its call
 * through apply.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.SecondScreenGame;

public class RPLClubMatchesView$$State
        extends MvpViewState<RPLClubMatchesView>
        implements RPLClubMatchesView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand =
                new OnStartLoadCommand();
        // beforeApply runs ahead of the no-view check, so the strategy sees the command even when
        // nothing is attached.
        this.mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns without calling afterApply.
        if (hasNotView()) return;

        // Every attached view receives the same call.
        for (RPLClubMatchesView mView : mViews) {
            mView.onStartLoad();
        }

        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<SecondScreenGame> result, boolean next, boolean end) {
        OnLoadDataCommand onLoadDataCommand =
                new OnLoadDataCommand(result, next, end);
        this.mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for (RPLClubMatchesView mView : mViews) {
            mView.onLoadData(result, next, end);
        }

        // afterApply lets the strategy update its queue once all views have handled the call.
        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand =
                new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (RPLClubMatchesView mView : mViews) {
            mView.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand =
                new OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (RPLClubMatchesView mView : mViews) {
            mView.onError(error);
        }

        this.mViewCommands.afterApply(onErrorCommand);
    }

    public class OnStartLoadCommand
            extends ViewCommand<RPLClubMatchesView> {
        OnStartLoadCommand() {
            // The name and strategy class identify the command to the queue; SkipStrategy matches
            // the interface annotation.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubMatchesView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand
            extends ViewCommand<RPLClubMatchesView> {
        /**
         * The list reference is stored as given, not copied, so later changes to that list show
         * when apply runs.
         */
        public final ArrayList<SecondScreenGame> result;
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<SecondScreenGame> result, boolean next, boolean end) {
            super("onLoadData", SkipStrategy.class);

            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(RPLClubMatchesView mvpView) {
            mvpView.onLoadData(result, next, end);
        }
    }

    public class OnStopLoadLoadCommand
            extends ViewCommand<RPLClubMatchesView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLClubMatchesView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand
            extends ViewCommand<RPLClubMatchesView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(RPLClubMatchesView mvpView) {
            mvpView.onError(error);
        }
    }
}
