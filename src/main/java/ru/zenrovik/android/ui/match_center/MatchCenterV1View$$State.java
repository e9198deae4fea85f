/*
 * Stands between MatchCenterPresenter and its attached views. Each view call becomes a command
 * object, which is handed to mViewCommands.beforeApply, then forwarded to every attached view,
 * then passed to afterApply. Commands built with AddToEndStrategy are kept in the queue and
 * replayed to views that attach later. SkipStrategy commands are not kept, so load results and
 * errors reach only the views attached when they are sent. When no view is attached, each method
 * returns right after beforeApply.
 */
package ru.zenrovik.android.ui.match_center;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class MatchCenterV1View$$State extends MvpViewState<MatchCenterV1View> implements MatchCenterV1View {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs ahead of the attached-view check, so the command's strategy decides
        // whether it is saved even when no view is there to receive it.
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) {
            return;
        }


        for (MatchCenterV1View view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after every attached view has handled the call; the early return
        // above skips it.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result, boolean next, boolean end) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, next, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }


        for (MatchCenterV1View view : mViews) {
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


        for (MatchCenterV1View view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError403(ErrorItem error) {
        OnError403Command onError403Command = new OnError403Command(error);
        mViewCommands.beforeApply(onError403Command);

        if (hasNotView()) {
            return;
        }


        for (MatchCenterV1View view : mViews) {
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


        for (MatchCenterV1View view : mViews) {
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


        for (MatchCenterV1View view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onFirstAttach() {
        OnFirstAttachCommand onFirstAttachCommand = new OnFirstAttachCommand();
        mViewCommands.beforeApply(onFirstAttachCommand);

        if (hasNotView()) {
            return;
        }


        for (MatchCenterV1View view : mViews) {
            view.onFirstAttach();
        }

        mViewCommands.afterApply(onFirstAttachCommand);
    }

    @Override
    public void onNeedReload() {
        OnNeedReloadCommand onNeedReloadCommand = new OnNeedReloadCommand();
        // With AddToEndStrategy every onNeedReload is stored, so a view attaching later replays
        // each stored command in order and rebuilds its pager adapter once per command.
        mViewCommands.beforeApply(onNeedReloadCommand);

        if (hasNotView()) {
            return;
        }


        for (MatchCenterV1View view : mViews) {
            view.onNeedReload();
        }

        mViewCommands.afterApply(onNeedReloadCommand);
    }


    /**
     * Each command class carries the arguments of one call and repeats that call through apply
     * when the queue restores state to a view.
     */
    public class OnNeedReloadCommand extends ViewCommand<MatchCenterV1View> {
        OnNeedReloadCommand() {
            super("onNeedReload", AddToEndStrategy.class);
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onNeedReload();
        }
    }

    public class OnFirstAttachCommand extends ViewCommand<MatchCenterV1View> {
        OnFirstAttachCommand() {
            super("onFirstAttach", AddToEndStrategy.class);
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onFirstAttach();
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<MatchCenterV1View> {
        OnNetworkErrorCommand() {
            // With SkipStrategy, a network error sent while no view is attached is lost rather
            // than shown on reattach.
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class OnErrorCommand extends ViewCommand<MatchCenterV1View> {

        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            // Error commands keep the ErrorItem so that apply passes the same object on.
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnError403Command extends ViewCommand<MatchCenterV1View> {

        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onError403(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<MatchCenterV1View> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", AddToEndStrategy.class);
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<MatchCenterV1View> {

        /**
         * The field holds the caller's list itself rather than a copy; as a SkipStrategy command,
         * it is not kept after delivery.
         */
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
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onLoadData(result, next, end);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<MatchCenterV1View> {
        OnStartLoadCommand() {
            // onStartLoad and onStopLoadLoad both use AddToEndStrategy, so a view that attaches
            // late replays the start and stop calls in the order they were sent.
            super("onStartLoad", AddToEndStrategy.class);
        }

        @Override
        public void apply(MatchCenterV1View mvpView) {
            mvpView.onStartLoad();
        }
    }
}
