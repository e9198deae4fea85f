/*
 * Acts as the AboutView that AboutPresenter talks to, turning each view call into a command and
 * passing it to every attached view. Each method builds a ViewCommand holding its arguments,
 * offers it to the command queue, and returns if no view is attached. Otherwise it calls the same
 * method on each view in mViews and then marks the command applied. All six commands use
 * SkipStrategy, so none is kept for replay: a view that attaches later never receives a call made
 * while it was absent.
 */
package ru.zenrovik.android.ui.about;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;

//Don't modify this file. This is automatically generated
public class AboutView$$State extends MvpViewState<ru.zenrovik.android.ui.about.AboutView> implements ru.zenrovik.android.ui.about.AboutView {

    /**
     * Captures the error text so the call can be replayed on a view via apply; the tag string
     * names the view method it calls.
     */
    public class OnCategoriesErrorCommand extends ViewCommand<ru.zenrovik.android.ui.about.AboutView> {

        public final String error;

        OnCategoriesErrorCommand(String error) {
            super("onCategoriesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.about.AboutView mvpView) {
            mvpView.onCategoriesError(error);
        }
    }

    @Override
    public void onCategoriesError(String error) {
        OnCategoriesErrorCommand onCategoriesErrorCommand = new OnCategoriesErrorCommand(error);
        // Offered to the queue before the early return, so the strategy sees the command even when
        // no view is attached; with SkipStrategy it is dropped.
        mViewCommands.beforeApply(onCategoriesErrorCommand);

        // With no views the call is lost, and afterApply is skipped too.
        if (hasNotView()) {
            return;
        }

        // Calls every attached view directly with the arguments rather than through the command's
        // apply.
        for (ru.zenrovik.android.ui.about.AboutView mvpView : mViews) {
            mvpView.onCategoriesError(error);
        }

        mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.about.AboutView> {

        /**
         * May be null: AboutPresenter's error path passes null here.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.about.AboutView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        // Same sequence as onCategoriesError: queue, check for views, broadcast, then afterApply.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.about.AboutView mvpView : mViews) {
            mvpView.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.about.AboutView> {

        /**
         * Carries no arguments, since onStopLoadLoad takes none.
         */
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.about.AboutView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.about.AboutView mvpView : mViews) {
            mvpView.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<ru.zenrovik.android.ui.about.AboutView> {

        /**
         * Stores the list reference as passed; apply hands that same list to the view.
         */
        public final ArrayList<Category> result;

        OnLoadCategoriesDataCommand(ArrayList<Category> result) {
            super("onLoadCategoriesData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.about.AboutView mvpView) {
            mvpView.onLoadCategoriesData(result);
        }
    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> result) {
        OnLoadCategoriesDataCommand onLoadCategoriesDataCommand = new OnLoadCategoriesDataCommand(result);
        mViewCommands.beforeApply(onLoadCategoriesDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.about.AboutView mvpView : mViews) {
            mvpView.onLoadCategoriesData(result);
        }

        mViewCommands.afterApply(onLoadCategoriesDataCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.about.AboutView> {

        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.about.AboutView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        // Reached from the success callback in AboutPresenter.getMenu, on the main thread, with
        // the parsed menu list.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.about.AboutView mvpView : mViews) {
            mvpView.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.about.AboutView> {

        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.about.AboutView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onStartLoad() {
        // Sent by getMenu before parsing starts; a view attached afterwards will not see it, so it
        // can miss the loading state.
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.about.AboutView mvpView : mViews) {
            mvpView.onStartLoad();
        }

        // Runs only when at least one view received the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }
}
