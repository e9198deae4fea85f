/*
 * Relays each view call from a presenter to every attached timeline view through Moxy's view-state
 * layer. Each method wraps its arguments in a command object and hands it to the command queue
 * before and after delivery. In between, it calls the same method on each attached view. All four
 * commands use SkipStrategy, so none is kept for replay: a call made while no view is attached is
 * lost, not delivered when a view attaches later.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class RPLMatchTimelineView$$State extends MvpViewState<RPLMatchTimelineView> implements RPLMatchTimelineView {

    public class OnStartLoadCommand extends ViewCommand<RPLMatchTimelineView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchTimelineView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply lets the command's strategy edit the saved queue; with SkipStrategy nothing
        // is saved, and because it runs before the view check the strategy sees every call, even
        // one that is then dropped.
        mViewCommands.beforeApply(onStartLoadCommand);

        // hasNotView is true when no view is attached; returning here drops the call, and
        // afterApply is never reached for it.
        if (hasNotView()) {
            return;
        }

        for (RPLMatchTimelineView mvpView : mViews) {
            mvpView.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);

    }

    public class OnLoadDataCommand extends ViewCommand<RPLMatchTimelineView> {
        /**
         * Holds the list reference as given, not a copy, so apply hands the view the same list
         * object the presenter passed.
         */
        public final ArrayList<BaseObject> result;
        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLMatchTimelineView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLMatchTimelineView mvpView : mViews) {
            mvpView.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);

    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLMatchTimelineView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchTimelineView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLMatchTimelineView mvpView : mViews) {
            mvpView.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);

    }

    /**
     * Carries the ErrorItem unchanged to the view; whatever the presenter passed, null included,
     * reaches the view as is.
     */
    public class OnErrorCommand extends ViewCommand<RPLMatchTimelineView> {
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLMatchTimelineView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RPLMatchTimelineView mvpView : mViews) {
            mvpView.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);

    }
}
