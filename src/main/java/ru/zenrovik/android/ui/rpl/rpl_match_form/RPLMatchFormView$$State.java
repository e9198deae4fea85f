/*
 * Stands between a presenter and its attached RPLMatchFormView instances: each view method wraps
 * its arguments in a command object, announces it to mViewCommands, forwards the call to every
 * attached view, then reports it applied. All four commands use SkipStrategy, under which Moxy
 * keeps no copy for replay, so a view that attaches later never sees a call made before it
 * attached. With no view attached, the call stops after beforeApply and reaches no view.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.FormResponse;

public class RPLMatchFormView$$State extends MvpViewState<RPLMatchFormView> implements RPLMatchFormView {

    /**
     * beforeApply runs even when no view is attached, letting the strategy decide about the
     * command before the attached-view check returns early.
     */
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) return;

        // Every attached view gets the same call; afterApply is reached only after all of them
        // return, so an exception from one view skips the rest and afterApply.
        for(RPLMatchFormView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    /**
     * The same FormResponse reference goes to each view and into the command, and a null result is
     * passed through unchanged.
     */
    @Override
    public void onLoadData(FormResponse result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for(RPLMatchFormView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for(RPLMatchFormView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for(RPLMatchFormView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * The name and strategy class passed to super identify the command to the view-state queue,
     * and apply repeats the matching view call on one view.
     */
    public class OnStartLoadCommand extends ViewCommand<RPLMatchFormView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchFormView mvpView) {
            mvpView.onStartLoad();
        }
    }

    /**
     * Holds the loaded result in a public final field, so strategy code inspecting the queue can
     * read which data the command carries.
     */
    public class OnLoadDataCommand extends ViewCommand<RPLMatchFormView> {
        public final FormResponse result;

        OnLoadDataCommand(FormResponse result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLMatchFormView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLMatchFormView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchFormView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    /**
     * Carries the ErrorItem so apply can hand the same error object to the view.
     */
    public class OnErrorCommand extends ViewCommand<RPLMatchFormView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLMatchFormView mvpView) {
            mvpView.onError(error);
        }
    }
}
