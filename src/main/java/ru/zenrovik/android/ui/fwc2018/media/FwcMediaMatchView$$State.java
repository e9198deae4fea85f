/*
 * Relays each FwcMediaMatchView call from the presenter to every attached view while reporting it
 * to Moxy's command queue. Each method wraps its arguments in a matching ViewCommand and passes it
 * to mViewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the
 * method on each view in mViews and then calls afterApply. Every command uses SkipStrategy, which
 * keeps nothing in the queue, so a view that attaches later gets no replay and a call made with no
 * view attached is lost.
 */
package ru.zenrovik.android.ui.fwc2018.media;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.MatchInfoResponse;
import ru.zenrovik.android.models.fwc.Media;

public class FwcMediaMatchView$$State extends MvpViewState<FwcMediaMatchView> implements FwcMediaMatchView {

    /**
     * A command records one call. Its apply replays that call on a single view, and the name
     * string identifies the command to the queue.
     */
    public class OnStartLoadCommand extends ViewCommand<FwcMediaMatchView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcMediaMatchView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view is attached.
        mViewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped too, and the call reaches no one.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call in turn.
        for (FwcMediaMatchView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(command);
    }

    public class OnLoadDataCommand extends ViewCommand<FwcMediaMatchView> {
        /**
         * Stores the result reference it was given, so apply hands the same list to the view.
         */
        public final ArrayList<Media> result;
        OnLoadDataCommand(ArrayList<Media> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcMediaMatchView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onLoadData(ArrayList<Media> result) {
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FwcMediaMatchView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(command);
    }

    public class OnMatchInfoCommand extends ViewCommand<FwcMediaMatchView> {
        /**
         * Stores the response reference passed to onMatchInfo for apply to pass on.
         */
        public final MatchInfoResponse result;
        OnMatchInfoCommand(MatchInfoResponse result) {
            super("onMatchInfo", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcMediaMatchView mvpView) {
            mvpView.onMatchInfo(result);
        }
    }

    @Override
    public void onMatchInfo(MatchInfoResponse result) {
        OnMatchInfoCommand command = new OnMatchInfoCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FwcMediaMatchView view : mViews) {
            view.onMatchInfo(result);
        }

        mViewCommands.afterApply(command);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<FwcMediaMatchView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcMediaMatchView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FwcMediaMatchView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }

    public class OnErrorCommand extends ViewCommand<FwcMediaMatchView> {
        /**
         * Stores the error item passed to onError for apply to pass on.
         */
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FwcMediaMatchView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FwcMediaMatchView view : mViews) {
            view.onError(error);
        }

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(command);
    }
}
