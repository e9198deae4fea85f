/*
 * Moxy view-state proxy that the presenter talks to instead of a real MenuView. Each method wraps
 * the call in a command, lets the command queue record or drop it by strategy, forwards the call
 * to every attached view, then reports it applied. Commands left in the queue are replayed through
 * their apply methods when a view attaches. Only refresh uses AddToEndSingleStrategy; every other
 * command uses SkipStrategy and so reaches only views attached at that moment.
 */
package ru.zenrovik.android.ui.menu;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;

public class MenuView$$State extends MvpViewState<MenuView> implements MenuView {

    /**
     * beforeApply runs ahead of the hasNotView check, so the strategy sees every call even when no
     * view is attached. Under SkipStrategy nothing is stored, so an onStartLoad sent while
     * detached is lost.
     */
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.onStartLoad();
        }

        // afterApply is reached only when at least one view was attached; the early return skips
        // it.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        // Example: if getMenu finishes while no view is attached, this returns here and the list
        // is not queued, so a view that attaches later never receives it.
        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onLoadCategoriesData(ArrayList<Category> result) {
        OnLoadCategoriesDataCommand onLoadRowsDataCommand = new OnLoadCategoriesDataCommand(result);
        mViewCommands.beforeApply(onLoadRowsDataCommand);

        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.onLoadCategoriesData(result);
        }

        mViewCommands.afterApply(onLoadRowsDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(errorItem);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.onError(errorItem);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onCategoriesError(String error) {
        OnCategoriesErrorCommand onCategoriesErrorCommand = new OnCategoriesErrorCommand(error);
        mViewCommands.beforeApply(onCategoriesErrorCommand);

        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.onCategoriesError(error);
        }

        mViewCommands.afterApply(onCategoriesErrorCommand);
    }

    /**
     * Under AddToEndSingleStrategy, a refresh sent while detached stays queued and is applied when
     * a view attaches. Three refreshes in a row leave one queued command, because each new one
     * removes the earlier one.
     */
    @Override
    public void refresh() {
        RefreshCommand refreshCommand = new RefreshCommand();
        mViewCommands.beforeApply(refreshCommand);

        if (hasNotView()) return;

        for (MenuView view : mViews) {
            view.refresh();
        }

        mViewCommands.afterApply(refreshCommand);
    }

    /**
     * Applied to a newly attached view when a queued refresh is replayed; the first constructor
     * argument is the command's tag.
     */
    public class RefreshCommand extends ViewCommand<MenuView> {
        RefreshCommand() {
            super("refresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.refresh();
        }
    }

    public class OnCategoriesErrorCommand extends ViewCommand<MenuView> {
        public final String error;

        OnCategoriesErrorCommand(String error) {
            super("onCategoriesError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onCategoriesError(error);
        }
    }

    /**
     * error may be null, which is what getMenu sends.
     */
    public class OnErrorCommand extends ViewCommand<MenuView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<MenuView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnLoadCategoriesDataCommand extends ViewCommand<MenuView> {
        public final ArrayList<Category> result;

        OnLoadCategoriesDataCommand(ArrayList<Category> result) {
            super("onLoadCategoriesData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onLoadCategoriesData(result);
        }
    }

    /**
     * Holds the presenter's list by reference, so apply passes the view the same ArrayList.
     */
    public class OnLoadDataCommand extends ViewCommand<MenuView> {
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<MenuView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onStartLoad();
        }
    }
}
