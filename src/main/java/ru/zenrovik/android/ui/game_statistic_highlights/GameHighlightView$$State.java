/*
 * Sits between the presenter and its attached views. Each GameHighlightView call is wrapped in a
 * command and offered to the command queue through beforeApply. The command is then delivered to
 * every view in mViews and reported through afterApply. All commands use SkipStrategy, which in
 * Moxy keeps nothing for views that attach later. When no view is attached, hasNotView makes the
 * method return before delivery, and that call is lost.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class GameHighlightView$$State extends MvpViewState<GameHighlightView> implements GameHighlightView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        // Returning here also skips afterApply, so nothing is recorded for this call.
        if (hasNotView()) {
            return;
        }

        for (GameHighlightView view : mViews) {
            view.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<GameHighlightView> {

        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameHighlightView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The command holds the caller's list by reference; its constructor makes no copy.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same list instance, so a view that edits it affects the
        // others.
        for (GameHighlightView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<GameHighlightView> {
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(GameHighlightView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (GameHighlightView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<GameHighlightView> {

        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(GameHighlightView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // Reached both for unsuccessful responses and for thrown errors in getHighlights.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (GameHighlightView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<GameHighlightView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GameHighlightView mvpView) {
            mvpView.onError(error);
        }
    }
}
