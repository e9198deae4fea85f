/*
 * Records each call the presenter makes on the highlights screen and forwards it to every view
 * attached at that moment, using the Moxy view-state machinery. Each interface method wraps its
 * arguments in a matching command object and hands it to the command queue with beforeApply. If no
 * view is attached it stops there; otherwise it invokes the same method on each attached view and
 * then calls afterApply. Every command is built with SkipStrategy, which keeps nothing in the
 * queue, so a view that attaches or reattaches later is never replayed any of these calls. The
 * nested command classes hold the captured arguments and repeat the call through apply.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.news.News;

/**
 * Callers invoke RPLHighlightsView methods on this object instead of on a real view; mViews and
 * mViewCommands come from MvpViewState.
 */
public class RPLHighlightsView$$State extends MvpViewState<RPLHighlightsView> implements RPLHighlightsView {

    @Override
    public void onStartLoad() {
        // The command is built even when no view is attached, so the strategy can decide about
        // queuing before the early return below.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        this.mViewCommands.beforeApply(onStartLoadCommand);
        // With no attached view the call ends here without afterApply, and under SkipStrategy the
        // call is simply lost.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view receives the call in turn, so one call can update several views that
        // share this state.
        for (RPLHighlightsView view : this.mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after all views have received the call, so the strategy can adjust
        // the queue once delivery is done.
        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<News> result, boolean next, boolean end) {
        // next and end are captured unchanged; this class never interprets them and only passes
        // them on to each view.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result, next, end);
        this.mViewCommands.beforeApply(onLoadDataCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RPLHighlightsView view : this.mViews) {
            view.onLoadData(result, next, end);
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

        for (RPLHighlightsView view : this.mViews) {
            view.onLoadCategoriesData(result);
        }

        this.mViewCommands.afterApply(onLoadCategoriesDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        // The same sequence as onStartLoad applies, as in every method here: build the command,
        // call beforeApply, return if no view is attached, deliver to all views, then call
        // afterApply.
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RPLHighlightsView view : this.mViews) {
            view.onStopLoadLoad();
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

        for (RPLHighlightsView view : this.mViews) {
            view.onError(error);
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

        for (RPLHighlightsView view : this.mViews) {
            view.onCategoriesError(error);
        }

        this.mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    @Override
    public void onSetLikes(LikesResponse result, int position) {
        // position is forwarded as given and is not checked against any list here, so any range
        // rule belongs to the receiving view.
        OnSetLikesCommand onSetLikesCommand = new OnSetLikesCommand(result, position);
        this.mViewCommands.beforeApply(onSetLikesCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RPLHighlightsView view : this.mViews) {
            view.onSetLikes(result, position);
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

        for (RPLHighlightsView view : this.mViews) {
            view.onSetLikesError(error);
        }

        this.mViewCommands.afterApply(onSetLikesErrorCommand);
    }

    @Override
    public void onChangeLikes(String id, int user_liked, int likes, int dislikes) {
        // The command keeps the id and the three counts exactly as passed in this call.
        OnChangeLikesCommand onChangeLikesCommand = new OnChangeLikesCommand(id, user_liked, likes, dislikes);
        this.mViewCommands.beforeApply(onChangeLikesCommand);
        if (this.hasNotView()) {
            return;
        }

        for (RPLHighlightsView view : this.mViews) {
            view.onChangeLikes(id, user_liked, likes, dislikes);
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

        for (RPLHighlightsView view : this.mViews) {
            view.onDialogClose(position);
        }

        this.mViewCommands.afterApply(onDialogCloseCommand);
    }

    /**
     * Each nested command pairs a method-name tag with SkipStrategy and stores the call's
     * arguments in final fields, so apply can repeat exactly that call on a given view.
     */
    public class OnDialogCloseCommand extends ViewCommand<RPLHighlightsView> {
        public final int position;

        OnDialogCloseCommand(int position) {
            // The first argument is the tag under which strategies identify this command; the
            // second selects SkipStrategy, matching the interface default.
            super("onDialogClose", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onDialogClose(position);
        }
    }

    public class OnChangeLikesCommand extends ViewCommand<RPLHighlightsView> {
        public final String id;
        public final int user_liked;
        public final int likes;
        public final int dislikes;

        OnChangeLikesCommand(String id, int user_liked, int likes, int dislikes) {
            super("onChangeLikes", SkipStrategy.class);
            this.id = id;
            this.user_liked = user_liked;
            this.likes = likes;
            this.dislikes = dislikes;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onChangeLikes(id, user_liked, likes, dislikes);
        }
    }

    public class OnSetLikesErrorCommand extends ViewCommand<RPLHighlightsView> {
        public final ErrorItem error;

        OnSetLikesErrorCommand(ErrorItem error) {
            super("onSetLikesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onSetLikesError(error);
        }
    }

    public class OnSetLikesCommand extends ViewCommand<RPLHighlightsView> {
        public final LikesResponse result;
        public final int position;

        OnSetLikesCommand(LikesResponse result, int position) {
            super("onSetLikes", SkipStrategy.class);
            this.result = result;
            this.position = position;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onSetLikes(result, position);
        }
    }

    public class OnCategoriesErrorCommand extends ViewCommand<RPLHighlightsView> {
        public final ErrorItem error;

        OnCategoriesErrorCommand(ErrorItem error) {
            super("onCategoriesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onCategoriesError(error);
        }
    }

    public class OnErrorCommand extends ViewCommand<RPLHighlightsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<RPLHighlightsView> {
        /**
         * A command without arguments holds no fields, so apply just repeats the bare call.
         */
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onStopLoadLoad();
        }
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<RPLHighlightsView> {
        /**
         * The list reference is stored as passed, not copied, so any later change the caller makes
         * to that list is visible through this field.
         */
        public final ArrayList<Category> result;

        OnLoadCategoriesDataCommand(ArrayList<Category> result) {
            super("onLoadCategoriesData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onLoadCategoriesData(result);
        }
    }

    public class OnLoadDataCommand extends ViewCommand<RPLHighlightsView> {
        /**
         * result, next and end are kept side by side, so apply reproduces the three-argument call
         * exactly.
         */
        public final ArrayList<News> result;
        public final boolean next;
        public final boolean end;

        OnLoadDataCommand(ArrayList<News> result, boolean next, boolean end) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
            this.next = next;
            this.end = end;
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onLoadData(result, next, end);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<RPLHighlightsView> {
        OnStartLoadCommand() {
            // The tag matches the interface method name, as it does for every command in this
            // class.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(RPLHighlightsView view) {
            view.onStartLoad();
        }
    }
}
