/*
 * Moxy view state for the highlights view: the presenter calls these methods instead of a real
 * view. Each method wraps its arguments in a ViewCommand, passes it through the command queue and
 * calls the same method on every attached view. All commands use SkipStrategy, so nothing is kept
 * for views that attach later, and a call made while no view is attached reaches no view. Every
 * method follows the same order: beforeApply, the no-view check, the loop over mViews, then
 * afterApply.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;

public class RPLMatchHighlightView$$State extends MvpViewState<RPLMatchHighlightView> implements RPLMatchHighlightView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the no-view check, so the strategy sees every command, even one
        // that will reach no view; under SkipStrategy it stores nothing.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns here, and afterApply is skipped as well.
        if (hasNotView()) return;

        // Every attached view gets the call, in mViews iteration order.
        for (RPLMatchHighlightView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after all views have been called, letting the strategy decide
        // whether the command stays.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<News> result) {
        // The command holds the caller's list reference as it is, so the command and the views see
        // the same list object.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for (RPLMatchHighlightView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (RPLMatchHighlightView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (RPLMatchHighlightView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onSetLikes(LikesResponse result, int position) {
        // position is stored next to the result, so applying the command gives the view both
        // values together.
        OnSetLikesCommand onSetLikesCommand = new OnSetLikesCommand(result, position);
        mViewCommands.beforeApply(onSetLikesCommand);

        if (hasNotView()) return;

        for (RPLMatchHighlightView view : mViews) {
            view.onSetLikes(result, position);
        }

        mViewCommands.afterApply(onSetLikesCommand);
    }

    @Override
    public void onSetLikesError(ErrorItem error) {
        OnSetLikesErrorCommand onSetLikesErrorCommand = new OnSetLikesErrorCommand(error);
        mViewCommands.beforeApply(onSetLikesErrorCommand);

        if (hasNotView()) return;

        for (RPLMatchHighlightView view : mViews) {
            view.onSetLikesError(error);
        }

        mViewCommands.afterApply(onSetLikesErrorCommand);
    }

    @Override
    public void onChangeLikes(String id, int user_liked, int likes, int dislikes) {
        OnChangeLikesCommand onChangeLikesCommand = new OnChangeLikesCommand(id, user_liked, likes, dislikes);
        mViewCommands.beforeApply(onChangeLikesCommand);

        if (hasNotView()) return;

        for (RPLMatchHighlightView view : mViews) {
            view.onChangeLikes(id, user_liked, likes, dislikes);
        }

        mViewCommands.afterApply(onChangeLikesCommand);
    }

    /**
     * Each command class stores its method's arguments in final fields, and its tag matches the
     * view method's name, so apply repeats exactly the call it recorded.
     */
    public class OnStartLoadCommand extends ViewCommand<RPLMatchHighlightView> {
        OnStartLoadCommand() {
            // The queue uses the tag and the strategy class to identify and handle the command.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<RPLMatchHighlightView> {
        public final ArrayList<News> result;

        OnLoadDataCommand(ArrayList<News> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLMatchHighlightView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<RPLMatchHighlightView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnSetLikesCommand extends ViewCommand<RPLMatchHighlightView> {
        /**
         * The final fields capture the arguments at call time, so apply passes the same values
         * later.
         */
        public final LikesResponse result;    public final int position;

        OnSetLikesCommand(LikesResponse result, int position) {
            super("onSetLikes", SkipStrategy.class);
            this.result = result; this.position = position;
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onSetLikes(result, position);
        }
    }

    public class OnSetLikesErrorCommand extends ViewCommand<RPLMatchHighlightView> {
        public final ErrorItem error;

        OnSetLikesErrorCommand(ErrorItem error) {
            super("onSetLikesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onSetLikesError(error);
        }
    }

    public class OnChangeLikesCommand extends ViewCommand<RPLMatchHighlightView> {
        public final String id;    public final int user_liked;    public final int likes;    public final int dislikes;

        OnChangeLikesCommand(String id, int user_liked, int likes, int dislikes) {
            super("onChangeLikes", SkipStrategy.class);
            this.id = id; this.user_liked = user_liked; this.likes = likes; this.dislikes = dislikes;
        }

        @Override
        public void apply(RPLMatchHighlightView mvpView) {
            mvpView.onChangeLikes(id, user_liked, likes, dislikes);
        }
    }
}
