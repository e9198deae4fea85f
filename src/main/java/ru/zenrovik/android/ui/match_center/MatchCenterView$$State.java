/*
 * Records each MatchCenterView call as a ViewCommand and forwards it to every attached view, so a
 * view that attaches later can be brought up to date. Each interface method builds its command,
 * passes it to mViewCommands.beforeApply, stops there if no view is attached, otherwise calls the
 * same method on each view in mViews, and then calls afterApply. Commands built with
 * AddToEndSingleStrategy are kept, and only the latest one with each tag is replayed on reattach.
 * SkipStrategy commands reach only the views attached at the moment of the call. The inner command
 * classes hold a call's arguments and repeat that call in apply.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class MatchCenterView$$State extends MvpViewState<MatchCenterView> implements MatchCenterView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs ahead of the attached-view check, so the command is handed to its
        // strategy even when no view is there to receive it now.
        mViewCommands.beforeApply(onStartLoadCommand);
        // Returning here skips both delivery and afterApply; the strategy decides whether a view
        // that attaches later still gets this call.
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onStartLoad();
        }

        // afterApply is reached only after every attached view has run the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }


    @Override
    public void onLoadData(ArrayList<BaseObject> result, boolean next, boolean end) {
        // The command keeps the same list reference it was given, together with the two flags.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, next, end);
        mViewCommands.beforeApply(onLoadDataCommand);
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onLoadData(result, next, end);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }


    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }


    @Override
    public void onError403(ErrorItem error) {
        // A 403 error goes through its own command, separate from onError, so the view can react
        // to it differently; both use SkipStrategy and are not replayed.
        OnError403Command onError403Command = new OnError403Command(error);
        mViewCommands.beforeApply(onError403Command);
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(onError403Command);
    }


    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }


    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }


    @Override
    public void onNeedReload() {
        OnNeedReloadCommand onNeedReloadCommand = new OnNeedReloadCommand();
        mViewCommands.beforeApply(onNeedReloadCommand);
        if (hasNotView()) {
            return;
        }
        for (MatchCenterView view : mViews) {
            view.onNeedReload();
        }

        mViewCommands.afterApply(onNeedReloadCommand);
    }


    /**
     * Tagged "onStartLoad" under AddToEndSingleStrategy: a newer onStartLoad command replaces the
     * queued one instead of stacking, and it is replayed to a reattached view.
     */
    public class OnStartLoadCommand extends ViewCommand<MatchCenterView> {
        OnStartLoadCommand() {
            super("onStartLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onStartLoad();
        }
    }


    /**
     * SkipStrategy command: the result list and flags exist only for the current delivery, so a
     * reattached view is not handed the same page of data again.
     */
    public class OnLoadDataCommand extends ViewCommand<MatchCenterView> {
        public final ArrayList<BaseObject> result;
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<BaseObject> result, boolean next, boolean end) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onLoadData(result, next, end);
        }
    }


    /**
     * Kept under AddToEndSingleStrategy like onStartLoad, but under its own tag, so the latest
     * start and the latest stop can both be queued for replay.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<MatchCenterView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }


    public class OnError403Command extends ViewCommand<MatchCenterView> {
        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onError403(error);
        }
    }


    public class OnErrorCommand extends ViewCommand<MatchCenterView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onError(error);
        }
    }


    /**
     * A network error is delivered once to the views attached now and is never replayed.
     */
    public class OnNetworkErrorCommand extends ViewCommand<MatchCenterView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onNetworkError();
        }
    }


    /**
     * Queued under AddToEndSingleStrategy, so a view that attaches after the reload request still
     * receives it.
     */
    public class OnNeedReloadCommand extends ViewCommand<MatchCenterView> {
        OnNeedReloadCommand() {
            super("onNeedReload", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MatchCenterView mvpView) {
            mvpView.onNeedReload();
        }
    }


}
