/*
 * Sits between the schedule presenter and its views and turns each view call into a command
 * object. Each method builds its command, passes it to the command queue before and after applying
 * it, and forwards the call to every attached view. When no view is attached, the method returns
 * right after beforeApply. All four commands use SkipStrategy, under which Moxy keeps no command,
 * so a view that attaches later never sees a loading, data or error call issued before it
 * attached.
 */
package ru.zenrovik.android.ui.fwc2018.schedule;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.ScheduleMatch;

public class FwcScheduleView$$State extends MvpViewState<FwcScheduleView> implements FwcScheduleView {

    @Override
    public void onStartLoad() {
        FwcScheduleView$$State.OnStartLoadCommand onStartLoadCommand
                = new FwcScheduleView$$State.OnStartLoadCommand();
        // Runs before any view sees the call, so the strategy can record or drop the command even
        // when no view is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached, afterApply is skipped, and under SkipStrategy the call is simply
        // lost.
        if (hasNotView()) {
            return;
        }

        // mViews holds every attached view, so one presenter call reaches all of them.
        for (FwcScheduleView view : mViews) {
            view.onStartLoad();
        }

        // Runs after the views have handled the call, so the strategy can keep or drop the command
        // once it has been shown.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<ScheduleMatch> result) {
        FwcScheduleView$$State.OnLoadDataCommand onLoadDataCommand
                = new FwcScheduleView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (FwcScheduleView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        FwcScheduleView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand
                = new FwcScheduleView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (FwcScheduleView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        FwcScheduleView$$State.OnErrorCommand onErrorCommand
                = new FwcScheduleView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (FwcScheduleView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Each command captures the arguments of its call so apply can replay that call on a view. The
     * string passed to super names the command for its strategy.
     */
    public class OnErrorCommand extends ViewCommand<FwcScheduleView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FwcScheduleView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<FwcScheduleView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcScheduleView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<FwcScheduleView> {
        /**
         * Holds the list by reference, so later changes to that list are visible through the
         * command.
         */
        public final ArrayList<ScheduleMatch> result;

        OnLoadDataCommand(ArrayList<ScheduleMatch> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcScheduleView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<FwcScheduleView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcScheduleView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
