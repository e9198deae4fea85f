/*
 * Stands between the presenter and its views. Each of the four view methods wraps its arguments in
 * a command and hands it to the command queue before applying. It then calls the same method on
 * every attached view and reports to the queue after applying. With no view attached it returns
 * right after beforeApply. All commands use SkipStrategy, so under Moxy's rules they are not
 * replayed to views that attach later.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class FwcHighlightView$$State extends MvpViewState<FwcHighlightView> implements FwcHighlightView {

    public class OnErrorCommand extends ViewCommand<FwcHighlightView> {
        /**
         * Keeps the error so that apply can deliver that same value to a view.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FwcHighlightView mvpView) {
            mvpView.onError(error);
        }
    }


    public void onError(ErrorItem error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);
        // With no views the call ends here; afterApply is not reached and no view gets the error.
        if (hasNotView()) return;

        // Every attached view receives the same ErrorItem instance.
        for (FwcHighlightView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<FwcHighlightView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcHighlightView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }


    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (FwcHighlightView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }

    public class OnLoadDataCommand extends ViewCommand<FwcHighlightView> {
        /**
         * Held by reference, so every view receives the same ArrayList the presenter built.
         */
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcHighlightView mvpView) {
            mvpView.onLoadData(result);
        }
    }


    public void onLoadData(ArrayList<BaseObject> result) {
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(command);
        // Like onError, it stops after beforeApply when no view is attached.
        if (hasNotView()) return;

        for (FwcHighlightView view : mViews) {
            // Each view gets the same list object, and the fragment copies its items into its own
            // list.
            view.onLoadData(result);
        }

        mViewCommands.afterApply(command);
    }

    public class OnStartLoadCommand extends ViewCommand<FwcHighlightView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcHighlightView mvpView) {
            mvpView.onStartLoad();
        }
    }


    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // onStartLoad, like onStopLoadLoad, carries no arguments; only the command name and
        // strategy are recorded.
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (FwcHighlightView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(command);
    }
}
