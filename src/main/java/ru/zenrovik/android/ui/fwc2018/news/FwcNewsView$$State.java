/*
 * Relays the news screen's view calls from a presenter to every attached FwcNewsView through
 * Moxy's view-state mechanism. Each interface method wraps its arguments in a matching ViewCommand
 * and hands it to the shared command queue through beforeApply. If at least one view is attached,
 * it then calls the same method on each view and finishes with afterApply. Every command is built
 * with SkipStrategy, so, under Moxy's rules, none is kept for replay to a view that attaches
 * later, and a call made while no view is attached is lost. The nested command classes hold the
 * arguments and can make the same call again through apply.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;
import java.util.Iterator;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikesResponse;

/**
 * Implements FwcNewsView itself, so a presenter calls it exactly as it would call a real view;
 * mViews and mViewCommands come from MvpViewState.
 */
public class FwcNewsView$$State extends MvpViewState<FwcNewsView> implements FwcNewsView {

    /**
     * Every method below follows the same four steps: build the command, register it with
     * beforeApply, stop if no view is attached, otherwise call each view and then afterApply.
     */
    @Override
    public void onStartLoad() {
        FwcNewsView$$State.OnStartLoadCommand onStartLoadCommand = new FwcNewsView$$State.OnStartLoadCommand();
        // beforeApply runs before the attached-view check, so the queue sees the command even when
        // the call is never delivered.
        this.mViewCommands.beforeApply(onStartLoadCommand);
        // With no view attached the method returns here, and afterApply is never reached for this
        // command.
        if(this.hasNotView()) {
            return;
        }

        // Views are called one after another in the order mViews yields them; an exception thrown
        // by one view stops delivery to the rest and skips afterApply.
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onStartLoad();
        }

        // Reached only after every attached view has handled the call.
        this.mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // The command stores the same list reference it receives, so later changes to that list
        // show through the command's result field.
        FwcNewsView$$State.OnLoadDataCommand onLoadDataCommand = new FwcNewsView$$State.OnLoadDataCommand(result);
        this.mViewCommands.beforeApply(onLoadDataCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onLoadData(result);
        }

        this.mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> result) {
        // Category results have their own command, so they reach the view separately from
        // onLoadData.
        FwcNewsView$$State.OnLoadCategoriesDataCommand onLoadCategoriesDataCommand = new FwcNewsView$$State.OnLoadCategoriesDataCommand(result);
        this.mViewCommands.beforeApply(onLoadCategoriesDataCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onLoadCategoriesData(result);
        }

        this.mViewCommands.afterApply(onLoadCategoriesDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        FwcNewsView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new FwcNewsView$$State.OnStopLoadLoadCommand();
        this.mViewCommands.beforeApply(onStopLoadLoadCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // onError and onCategoriesError take the same ErrorItem type but are separate calls, so a
        // view receives news-load and category-load failures through different methods.
        FwcNewsView$$State.OnErrorCommand onErrorCommand = new FwcNewsView$$State.OnErrorCommand(error);
        this.mViewCommands.beforeApply(onErrorCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onError(error);
        }

        this.mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onCategoriesError(ErrorItem error) {
        FwcNewsView$$State.OnCategoriesErrorCommand onCategoriesErrorCommand = new FwcNewsView$$State.OnCategoriesErrorCommand(error);
        this.mViewCommands.beforeApply(onCategoriesErrorCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onCategoriesError(error);
        }

        this.mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    @Override
    public void onSetLikes(LikesResponse result, int position) {
        // The position is passed through unchanged next to the likes result; nothing here checks
        // its range.
        FwcNewsView$$State.OnSetLikesCommand onSetLikesCommand = new FwcNewsView$$State.OnSetLikesCommand(result, position);
        this.mViewCommands.beforeApply(onSetLikesCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onSetLikes(result, position);
        }

        this.mViewCommands.afterApply(onSetLikesCommand);
    }

    @Override
    public void onSetLikesError(ErrorItem error) {
        FwcNewsView$$State.OnSetLikesErrorCommand onSetLikesErrorCommand = new FwcNewsView$$State.OnSetLikesErrorCommand(error);
        this.mViewCommands.beforeApply(onSetLikesErrorCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onSetLikesError(error);
        }

        this.mViewCommands.afterApply(onSetLikesErrorCommand);
    }

    @Override
    public void onChangeLikes(String id_post, int user_liked, int likes_count, int dislikes_count) {
        // All four like values are captured exactly as given; nothing here checks id_post for
        // null.
        FwcNewsView$$State.OnChangeLikesCommand onChangeLikesCommand = new FwcNewsView$$State.OnChangeLikesCommand(id_post, user_liked, likes_count, dislikes_count);
        this.mViewCommands.beforeApply(onChangeLikesCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onChangeLikes(id_post, user_liked, likes_count, dislikes_count);
        }

        this.mViewCommands.afterApply(onChangeLikesCommand);
    }

    @Override
    public void onDialogClose(int position) {
        FwcNewsView$$State.OnDialogCloseCommand onDialogCloseCommand = new FwcNewsView$$State.OnDialogCloseCommand(position);
        this.mViewCommands.beforeApply(onDialogCloseCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            FwcNewsView view = (FwcNewsView)iterator.next();
            view.onDialogClose(position);
        }

        this.mViewCommands.afterApply(onDialogCloseCommand);
    }

    /**
     * Each nested command class keeps the arguments of one interface method in final fields and
     * repeats that call in apply.
     */
    public class OnDialogCloseCommand extends ViewCommand<FwcNewsView> {
        public final int position;

        OnDialogCloseCommand(int position) {
            // The first constructor argument is the command's tag, equal to the method name, and
            // SkipStrategy is passed explicitly for every command.
            super("onDialogClose", SkipStrategy.class);
            this.position = position;
        }

        /**
         * Makes the same call the outer method made, using the stored position.
         */
        public void apply(FwcNewsView mvpView) {
            mvpView.onDialogClose(this.position);
        }
    }

    /**
     * Holds the like state of one post as passed to onChangeLikes: its id, the user's own like
     * value and both counters.
     */
    public class OnChangeLikesCommand extends ViewCommand<FwcNewsView> {
        public final String id_post;
        public final int user_liked;
        public final int likes_count;
        public final int dislikes_count;

        OnChangeLikesCommand(String id_post, int user_liked, int likes_count, int dislikes_count) {
            super("onChangeLikes", SkipStrategy.class);
            this.id_post = id_post;
            this.user_liked = user_liked;
            this.likes_count = likes_count;
            this.dislikes_count = dislikes_count;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onChangeLikes(this.id_post, this.user_liked, this.likes_count, this.dislikes_count);
        }
    }

    public class OnSetLikesErrorCommand extends ViewCommand<FwcNewsView> {
        public final ErrorItem error;

        OnSetLikesErrorCommand(ErrorItem error) {
            super("onSetLikesError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onSetLikesError(this.error);
        }
    }

    /**
     * Pairs the likes response with its list position, so apply passes both arguments back in the
     * same order.
     */
    public class OnSetLikesCommand extends ViewCommand<FwcNewsView> {
        public final LikesResponse result;
        public final int position;

        OnSetLikesCommand(LikesResponse result, int position) {
            super("onSetLikes", SkipStrategy.class);
            this.result = result;
            this.position = position;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onSetLikes(this.result, this.position);
        }
    }

    public class OnCategoriesErrorCommand extends ViewCommand<FwcNewsView> {
        public final ErrorItem error;

        OnCategoriesErrorCommand(ErrorItem error) {
            super("onCategoriesError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onCategoriesError(this.error);
        }
    }

    public class OnErrorCommand extends ViewCommand<FwcNewsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onError(this.error);
        }
    }

    /**
     * Commands for calls without arguments have no fields; only the tag and the call made in apply
     * differ.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<FwcNewsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<FwcNewsView> {
        public final ArrayList<Category> result;

        OnLoadCategoriesDataCommand(ArrayList<Category> result) {
            super("onLoadCategoriesData", SkipStrategy.class);
            this.result = result;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onLoadCategoriesData(this.result);
        }
    }

    /**
     * The result list is held by reference for as long as the command exists.
     */
    public class OnLoadDataCommand extends ViewCommand<FwcNewsView> {
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onLoadData(this.result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<FwcNewsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        public void apply(FwcNewsView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
