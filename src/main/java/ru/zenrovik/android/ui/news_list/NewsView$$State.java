/*
 * Stands in for every attached NewsView, and each of its ten view methods follows the same path.
 * The method wraps its arguments in a command object and hands it to the view-state command queue.
 * If a view is attached, it then forwards the call to every attached view and reports the command
 * as applied. Each command class keeps the call's arguments in final fields and replays them
 * through apply when the library restores a view. All commands use the one-execution strategy, so
 * a call made while no view is attached waits in the queue and is delivered once.
 */
package ru.zenrovik.android.ui.news_list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;

/**
 * Extends the library's view state typed to NewsView and also implements NewsView, so a presenter
 * can call it exactly like a view; mViews and mViewCommands come from the base class.
 */
public class NewsView$$State extends MvpViewState<ru.zenrovik.android.ui.news_list.NewsView> implements ru.zenrovik.android.ui.news_list.NewsView {
    @Override
    public void onStartLoad() {
        // A new command is built on every call, even when no view is attached, because the queue
        // needs it to replay the call later.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // Recording must come before the view check, or the early return below would lose the
        // call; the one-execution strategy keeps the command queued until a view attaches.
        mViewCommands.beforeApply(onStartLoadCommand);

        // Returns without afterApply, so the command stays pending; for example, onStartLoad
        // called while no view is attached reaches the next attached view once.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call, since mViews may hold more than one view.
        for (NewsView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after delivery; under the one-execution strategy it drops the
        // command from the queue, so a view attaching later does not see onStartLoad a second
        // time.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<News> result, boolean next, boolean end) {
        // The command holds the same result list reference, not a copy, so items added to that
        // list before a delayed replay appear in the replayed call.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, next, end);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onLoadData(result, next, end);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> result) {
        OnLoadCategoriesDataCommand onLoadCategoriesDataCommand = new OnLoadCategoriesDataCommand(result);
        mViewCommands.beforeApply(onLoadCategoriesDataCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onLoadCategoriesData(result);
        }

        mViewCommands.afterApply(onLoadCategoriesDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // Errors take the same path, so an error raised while no view is attached is not lost but
        // is shown once to the next view.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onCategoriesError(ErrorItem error) {
        OnCategoriesErrorCommand onCategoriesErrorCommand = new OnCategoriesErrorCommand(error);
        mViewCommands.beforeApply(onCategoriesErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onCategoriesError(error);
        }

        mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    @Override
    public void onSetLikes(LikesResponse result, int position) {
        // Nothing here checks position against the view's list, and a queued command replays the
        // position captured at call time.
        OnSetLikesCommand onSetLikesCommand = new OnSetLikesCommand(result, position);
        mViewCommands.beforeApply(onSetLikesCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onSetLikes(result, position);
        }

        mViewCommands.afterApply(onSetLikesCommand);
    }

    @Override
    public void onSetLikesError(ErrorItem error) {
        OnSetLikesErrorCommand onSetLikesErrorCommand = new OnSetLikesErrorCommand(error);
        mViewCommands.beforeApply(onSetLikesErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onSetLikesError(error);
        }

        mViewCommands.afterApply(onSetLikesErrorCommand);
    }

    @Override
    public void onChangeLikes(String id, int user_liked, int likes, int dislikes) {
        // All four values are captured at call time, so a replay shows the counts as they were
        // then, not any later ones.
        OnChangeLikesCommand onChangeLikesCommand = new OnChangeLikesCommand(id, user_liked, likes, dislikes);
        mViewCommands.beforeApply(onChangeLikesCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onChangeLikes(id, user_liked, likes, dislikes);
        }

        mViewCommands.afterApply(onChangeLikesCommand);
    }

    @Override
    public void onDialogClose(int position) {
        OnDialogCloseCommand onDialogCloseCommand = new OnDialogCloseCommand(position);
        mViewCommands.beforeApply(onDialogCloseCommand);

        if (hasNotView()) {
            return;
        }

        for (NewsView view : mViews) {
            view.onDialogClose(position);
        }

        mViewCommands.afterApply(onDialogCloseCommand);
    }

    /**
     * The string passed to super is the command's tag, and the strategy class decides how the
     * queue keeps and removes the command.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        OnStartLoadCommand() {
            super("onStartLoad", OneExecutionStateStrategy.class);
        }

        /**
         * The queue calls apply when it hands a pending command to a view, in place of the outer
         * method.
         */
        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        /**
         * The fields are final and set once in the constructor, so every replay passes the same
         * arguments.
         */
        public final ArrayList<News> result;
        public final boolean next;
        public final boolean end;
        OnLoadDataCommand(ArrayList<News> result, boolean next, boolean end) {
            super("onLoadData", OneExecutionStateStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onLoadData(result, next, end);
        }
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final ArrayList<Category> result;
        OnLoadCategoriesDataCommand(ArrayList<Category> result) {
            super("onLoadCategoriesData", OneExecutionStateStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onLoadCategoriesData(result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", OneExecutionStateStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnCategoriesErrorCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final ErrorItem error;
        OnCategoriesErrorCommand(ErrorItem error) {
            super("onCategoriesError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onCategoriesError(error);
        }
    }

    public class OnSetLikesCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final LikesResponse result;
        public final int position;
        OnSetLikesCommand(LikesResponse result, int position) {
            super("onSetLikes", OneExecutionStateStrategy.class);
            this.result = result;
            this.position = position;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onSetLikes(result, position);
        }
    }

    public class OnSetLikesErrorCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final ErrorItem error;
        OnSetLikesErrorCommand(ErrorItem error) {
            super("onSetLikesError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onSetLikesError(error);
        }
    }

    /**
     * apply passes the four fields in the same order as the interface method; reordering them
     * would swap the like and dislike counts on replay.
     */
    public class OnChangeLikesCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final String id;
        public final int user_liked;
        public final int likes;
        public final int dislikes;
        OnChangeLikesCommand(String id, int user_liked, int likes, int dislikes) {
            super("onChangeLikes", OneExecutionStateStrategy.class);
            this.id = id;
            this.user_liked = user_liked;
            this.likes = likes;
            this.dislikes = dislikes;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onChangeLikes(id, user_liked, likes, dislikes);
        }
    }

    public class OnDialogCloseCommand extends ViewCommand<ru.zenrovik.android.ui.news_list.NewsView> {
        public final int position;
        OnDialogCloseCommand(int position) {
            super("onDialogClose", OneExecutionStateStrategy.class);
            this.position = position;
        }

        public void apply(ru.zenrovik.android.ui.news_list.NewsView mvpView) {
            mvpView.onDialogClose(position);
        }
    }
}
