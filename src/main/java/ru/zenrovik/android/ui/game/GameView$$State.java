/*
 * A proxy GameView standing between GamePresenter and any attached views. Each view method wraps
 * its arguments in a command and passes it to the command queue's beforeApply. It then forwards
 * the call to every attached view and calls afterApply. Every command uses SkipStrategy, so none
 * is kept for replay: a call made while no view is attached is lost, and a view attached later
 * receives none of them. The nested command classes hold the arguments and can replay the call on
 * one view through apply.
 */
package ru.zenrovik.android.ui.game;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game.AnswerResponse;
import ru.zenrovik.android.models.game.Interactive;

/**
 * GamePresenter$$ViewStateProvider creates this class, and the presenter reaches it through
 * getViewState.
 */
public class GameView$$State extends MvpViewState<ru.zenrovik.android.ui.game.GameView> implements ru.zenrovik.android.ui.game.GameView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the view check, so the strategy sees the command even when
        // nothing is attached.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached, the call ends here and, under SkipStrategy, is not stored.
        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onStartLoad();
        }
        // afterApply runs only after every attached view has been called.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<Interactive> data, long diff_time) {
        // The arguments are captured in the command before forwarding, so apply can later call a
        // view with the same values.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(data, diff_time);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            // Each view receives the same list reference and offset.
            view.onLoadData(data, diff_time);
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

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onStopLoadLoad();
        }
        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // A null error is passed through unchanged; nothing here checks it.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onError(error);
        }
        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onNetworkError() {
        // Takes no arguments, like onStartLoad, so the command carries no data.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onNetworkError();
        }
        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onAnswer(AnswerResponse answer) {
        OnAnswerCommand onAnswerCommand = new OnAnswerCommand(answer);
        mViewCommands.beforeApply(onAnswerCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onAnswer(answer);
        }
        mViewCommands.afterApply(onAnswerCommand);
    }

    @Override
    public void onAnswerError(ErrorItem error, int game_item_id) {
        // The item id travels with the error so that each view can mark the one item whose answer
        // failed.
        OnAnswerErrorCommand onAnswerErrorCommand = new OnAnswerErrorCommand(error, game_item_id);
        mViewCommands.beforeApply(onAnswerErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onAnswerError(error, game_item_id);
        }
        mViewCommands.afterApply(onAnswerErrorCommand);
    }

    @Override
    public void onElementReceived(String type, Interactive data, int id) {
        // Data may be null when the broadcast had no message; it is forwarded as null.
        OnElementReceivedCommand onElementReceivedCommand = new OnElementReceivedCommand(type, data, id);
        mViewCommands.beforeApply(onElementReceivedCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.game.GameView view : mViews) {
            view.onElementReceived(type, data, id);
        }
        mViewCommands.afterApply(onElementReceivedCommand);
    }



    /**
     * The command name matches the view method; the strategy class decides how the command queue
     * handles it.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {

        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onStartLoad();
        }
    }
    /**
     * Holds the loaded items and the clock offset under the names result and datediff.
     */
    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {
        public final ArrayList<Interactive> result;
        public final long datediff;

        OnLoadDataCommand(ArrayList<Interactive> result, long datediff) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.datediff = datediff;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onLoadData(result, datediff);
        }
    }
    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {

        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }
    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onError(error);
        }
    }
    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {

        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onNetworkError();
        }
    }
    public class OnAnswerCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {
        public final AnswerResponse answer;

        OnAnswerCommand(AnswerResponse answer) {
            super("onAnswer", SkipStrategy.class);
            this.answer = answer;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onAnswer(answer);
        }
    }
    /**
     * gameItem carries the game_item_id argument of onAnswerError.
     */
    public class OnAnswerErrorCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {
        public final ErrorItem error;
        public final int gameItem;

        OnAnswerErrorCommand(ErrorItem error, int gameItem) {
            super("onAnswerError", SkipStrategy.class);
            this.error = error;
            this.gameItem = gameItem;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            mvpView.onAnswerError(error, gameItem);
        }
    }
    /**
     * Keeps the broadcast type, the parsed item or null, and the event id.
     */
    public class OnElementReceivedCommand extends ViewCommand<ru.zenrovik.android.ui.game.GameView> {
        public final String type;
        public final Interactive item;
        public final int id;

        OnElementReceivedCommand(String type, Interactive item, int id) {
            super("onElementReceived", SkipStrategy.class);
            this.type = type;
            this.item = item;
            this.id = id;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.game.GameView mvpView) {
            // apply replays the call on a single view with the stored values.
            mvpView.onElementReceived(type, item, id);
        }
    }

}
