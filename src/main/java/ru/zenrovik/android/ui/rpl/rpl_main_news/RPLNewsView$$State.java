/*
 * Stands between a presenter and its attached RPLNewsView instances. Each interface method wraps
 * its arguments in a command object and offers that command to the view-command queue. It then
 * forwards the same call to every attached view and reports the command as applied. Each command
 * class stores the arguments and has an apply method that replays the call on one view. Every
 * command is built with SkipStrategy, under which Moxy keeps nothing in the queue, so a view that
 * attaches after a call never receives it.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;

/**
 * Implements RPLNewsView so presenter code can call it like a view; mViews and mViewCommands are
 * inherited from MvpViewState and hold the attached views and the command queue.
 */
public class RPLNewsView$$State extends MvpViewState<RPLNewsView> implements RPLNewsView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply runs before the view check so the strategy sees the command even when no
        // view is attached; with SkipStrategy nothing is stored, so an onStartLoad issued while
        // detached is lost.
        this.mViewCommands.beforeApply(onStartLoadCommand);

        // hasNotView is true when no view is attached; returning here also skips afterApply.
        if (this.hasNotView()) {
            return;
        }

        // Views receive the call in iteration order; if one view throws, the rest get nothing and
        // afterApply is not reached.
        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onStartLoad();
        }

        // afterApply lets the strategy act once delivery is done, and it is reached only when at
        // least one view was present.
        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<News> result, boolean next, boolean end) {
        // The command captures the list reference given by the caller, so if it is ever replayed
        // it passes that same reference again.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, next, end);
        this.mViewCommands.beforeApply(onLoadDataCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onLoadData(result, next, end);
        }

        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> result) {
        OnLoadCategoriesDataCommand onLoadCategoriesDataCommand = new OnLoadCategoriesDataCommand(result);
        this.mViewCommands.beforeApply(onLoadCategoriesDataCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onLoadCategoriesData(result);
        }

        this.mViewCommands.afterApply(onLoadCategoriesDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onStopLoadLoad();
        }

        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onError(error);
        }

        this.mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onCategoriesError(ErrorItem error) {
        OnCategoriesErrorCommand onCategoriesErrorCommand = new OnCategoriesErrorCommand(error);
        this.mViewCommands.beforeApply(onCategoriesErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onCategoriesError(error);
        }

        this.mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    @Override
    public void onSetLikes(LikesResponse result, int position) {
        // position travels with the likes result so the view can address one row; nothing here
        // checks its range.
        OnSetLikesCommand onSetLikesCommand = new OnSetLikesCommand(result, position);
        this.mViewCommands.beforeApply(onSetLikesCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onSetLikes(result, position);
        }

        this.mViewCommands.afterApply(onSetLikesCommand);
    }

    @Override
    public void onSetLikesError(ErrorItem error) {
        OnSetLikesErrorCommand onSetLikesErrorCommand = new OnSetLikesErrorCommand(error);
        this.mViewCommands.beforeApply(onSetLikesErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onSetLikesError(error);
        }

        this.mViewCommands.afterApply(onSetLikesErrorCommand);
    }

    @Override
    public void onChangeLikes(String entry_id, int user_liked, int likes_count, int dislikes_count) {
        // Unlike onSetLikes, this call carries the counts directly instead of a LikesResponse and
        // is keyed by an entry id rather than a list position.
        OnChangeLikesCommand onChangeLikesCommand = new OnChangeLikesCommand(entry_id, user_liked, likes_count, dislikes_count);
        this.mViewCommands.beforeApply(onChangeLikesCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onChangeLikes(entry_id, user_liked, likes_count, dislikes_count);
        }

        this.mViewCommands.afterApply(onChangeLikesCommand);
    }

    @Override
    public void onDialogClose(int position) {
        OnDialogCloseCommand onDialogCloseCommand = new OnDialogCloseCommand(position);
        this.mViewCommands.beforeApply(onDialogCloseCommand);

        if (this.hasNotView()) {
            return;
        }

        Iterator<RPLNewsView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().onDialogClose(position);
        }

        this.mViewCommands.afterApply(onDialogCloseCommand);
    }

    /**
     * Argument-free calls still get their own command class so the queue can tell them apart by
     * tag, which is the method name passed to super.
     */
    public class OnStartLoadCommand extends ViewCommand<RPLNewsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onStartLoad();
        }
    }

    /**
     * Keeps the three onLoadData arguments as public final fields so a replay uses exactly the
     * values of the original call.
     */
    public class OnLoadDataCommand extends ViewCommand<RPLNewsView> {
        public final boolean end;
        public final boolean next;
        public final ArrayList<News> result;

        OnLoadDataCommand(ArrayList<News> result, boolean next, boolean end) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onLoadData(this.result, this.next, this.end);
        }
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<RPLNewsView> {
        public final ArrayList<Category> result;

        OnLoadCategoriesDataCommand(ArrayList<Category> result) {
            super("onLoadCategoriesData", SkipStrategy.class);
            this.result = result;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onLoadCategoriesData(this.result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLNewsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<RPLNewsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onError(this.error);
        }
    }

    public class OnCategoriesErrorCommand extends ViewCommand<RPLNewsView> {
        public final ErrorItem error;

        OnCategoriesErrorCommand(ErrorItem error) {
            super("onCategoriesError", SkipStrategy.class);
            this.error = error;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onCategoriesError(this.error);
        }
    }

    public class OnSetLikesCommand extends ViewCommand<RPLNewsView> {
        public final int position;
        public final LikesResponse result;

        OnSetLikesCommand(LikesResponse result, int position) {
            super("onSetLikes", SkipStrategy.class);
            this.result = result;
            this.position = position;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onSetLikes(this.result, this.position);
        }
    }

    public class OnSetLikesErrorCommand extends ViewCommand<RPLNewsView> {
        public final ErrorItem error;

        OnSetLikesErrorCommand(ErrorItem error) {
            super("onSetLikesError", SkipStrategy.class);
            this.error = error;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onSetLikesError(this.error);
        }
    }

    /**
     * Fields map one to one onto the method's parameters: id to entry_id, likes to likes_count,
     * dislikes to dislikes_count, with user_liked unchanged.
     */
    public class OnChangeLikesCommand extends ViewCommand<RPLNewsView> {
        public final String id;
        public final int likes;
        public final int user_liked;

        OnChangeLikesCommand(String entry_id, int user_liked, int likes_count, int dislikes_count) {
            super("onChangeLikes", SkipStrategy.class);
            this.id = entry_id;
            this.user_liked = user_liked;
            this.likes = likes_count;
            this.dislikes = dislikes_count;
        }

        /**
         * Declared after the constructor but still a blank final assigned exactly once there, as
         * Java requires.
         */
        public final int dislikes;

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onChangeLikes(this.id, this.user_liked, this.likes, this.dislikes);
        }
    }

    /**
     * The position index is the only payload, and apply replays onDialogClose with it.
     */
    public class OnDialogCloseCommand extends ViewCommand<RPLNewsView> {
        public final int position;

        OnDialogCloseCommand(int position) {
            super("onDialogClose", SkipStrategy.class);
            this.position = position;
        }

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(RPLNewsView mvpView) {
            mvpView.onDialogClose(this.position);
        }
    }
}
