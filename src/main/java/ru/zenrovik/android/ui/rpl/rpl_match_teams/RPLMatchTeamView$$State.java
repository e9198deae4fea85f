/*
 * Stands between the presenter and any attached RPLMatchTeamView instances, implementing the view
 * interface itself. Each method wraps the call in a ViewCommand, passes it to the command queue,
 * forwards it to every attached view and then reports it as applied. All four commands use
 * SkipStrategy, so in Moxy they are not kept for views that attach later: a call made while no
 * view is attached is dropped. Each command class also lets the queue replay the same call on a
 * given view through apply.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class RPLMatchTeamView$$State extends MvpViewState<ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView> implements ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView {
    @Override
    public void onStartLoad() {
        ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnStartLoadCommand onStartLoadCommand = new ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnStartLoadCommand();
        // With SkipStrategy, beforeApply leaves the command out of the stored queue, so there is
        // nothing to replay later.
        mViewCommands.beforeApply(onStartLoadCommand);
        // With no view attached, the method returns here, so the call is lost and afterApply is
        // not reached.
        if(hasNotView()) return;

        // Every attached view gets the call, in the order in which mViews iterates them.
        for(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only once all attached views have received the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * The name and strategy passed to super identify the command to the queue; apply repeats the
     * original call on a single view.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The list is held by reference in the command, so any change the view makes to it also
        // shows in the stored command.
        ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnLoadDataCommand onLoadDataCommand = new ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);
        if(hasNotView()) return;

        for(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView> {
        /**
         * Holds the same list instance that was passed to onLoadData, and it is passed as is to
         * each view.
         */
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);

            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad() {
        // Same path as onStartLoad; the presenter sends this after either onLoadData or onError.
        ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);
        if(hasNotView()) return;

        for(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // The ErrorItem is forwarded unchanged to every attached view and is not stored for views
        // that attach later.
        ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnErrorCommand onErrorCommand = new ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);
        if(hasNotView()) return;

        for(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamView mvpView) {
            mvpView.onError(error);
        }
    }

}
