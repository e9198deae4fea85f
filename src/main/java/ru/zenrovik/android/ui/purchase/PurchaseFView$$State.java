/*
 * Relays each PurchaseFView call to every attached view through a command object that passes the
 * queue's strategy hooks before and after delivery. Every command uses SkipStrategy, so none is
 * kept. A call made while no view is attached, such as a list that loads before the screen
 * attaches, is dropped and never replayed. The command classes keep the call's argument so that
 * apply can forward it to a single view.
 */
package ru.zenrovik.android.ui.purchase;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;

public class PurchaseFView$$State extends MvpViewState<PurchaseFView> implements PurchaseFView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand mvpViewCommand = new OnStartLoadCommand();
        // The strategy hook runs before the view check, so the command passes through it even when
        // no view listens; SkipStrategy leaves the queue unchanged.
        this.mViewCommands.beforeApply(mvpViewCommand);

        // Returns without delivering when no view is attached; the call is lost.
        if (hasNotView()) {
            return;
        }

        for (PurchaseFView view : this.mViews) {
            view.onStartLoad();
        }

        // Only reached after every attached view has received the call.
        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnStartLoadCommand extends ViewCommand<PurchaseFView> {
        OnStartLoadCommand() {
            // The name and strategy class identify the command to the queue.
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(PurchaseFView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> data) {
        OnLoadDataCommand mvpViewCommand = new OnLoadDataCommand(data);
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PurchaseFView view : this.mViews) {
            view.onLoadData(data);
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<PurchaseFView> {
        /**
         * Keeps the list exactly as passed; PurchaseFPresenter sends the filtered list of visible
         * purchase items here.
         */
        public final ArrayList<BaseObject> result;

        OnLoadDataCommand(ArrayList<BaseObject> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PurchaseFView mvpView) {
            // Delivers the stored list to one view.
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand mvpViewCommand = new OnStopLoadLoadCommand();
        // Same sequence as the other methods: pre hook, drop the call if there is no view, deliver
        // to all views, post hook.
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PurchaseFView view : this.mViews) {
            view.onStopLoadLoad();
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<PurchaseFView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(PurchaseFView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand mvpViewCommand = new OnErrorCommand(error);
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PurchaseFView view : this.mViews) {
            view.onError(error);
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnErrorCommand extends ViewCommand<PurchaseFView> {
        /**
         * Stored as passed; PurchaseFPresenter always sends null on a failed load, so views must
         * accept a null error.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PurchaseFView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onBackRefresh() {
        // A refresh signal with no argument; it is dropped when no view is attached, like every
        // call here.
        OnBackRefreshCommand mvpViewCommand = new OnBackRefreshCommand();
        this.mViewCommands.beforeApply(mvpViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PurchaseFView view : this.mViews) {
            view.onBackRefresh();
        }

        this.mViewCommands.afterApply(mvpViewCommand);
    }

    public class OnBackRefreshCommand extends ViewCommand<PurchaseFView> {
        OnBackRefreshCommand() {
            super("onBackRefresh", SkipStrategy.class);
        }

        @Override
        public void apply(PurchaseFView mvpView) {
            mvpView.onBackRefresh();
        }
    }
}
