/*
 * Moxy view state for FwcGroupInfoTabView that stands between the presenter and any attached
 * views. Each view method wraps its call and arguments in a command and passes it to the command
 * queue's beforeApply. It then forwards the call to every attached view and passes the command to
 * afterApply. With no view attached it returns right after beforeApply. All four commands use
 * SkipStrategy, so none of them is replayed to a view that attaches later.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Group;

@SuppressWarnings("all")
public class FwcGroupInfoTabView$$State extends MvpViewState<FwcGroupInfoTabView> implements FwcGroupInfoTabView {

    /**
     * Each command carries the method name as its tag plus the strategy class, and apply repeats
     * the call on a single view.
     */
    public class OnStartLoadCommand extends ViewCommand<FwcGroupInfoTabView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcGroupInfoTabView mvpView) {
            mvpView.onStartLoad();
        }
    }

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply lets the strategy update the queue before any view is called. With
        // SkipStrategy the queue is left as it is.
        mViewCommands.beforeApply(onStartLoadCommand);

        // Without attached views the call is dropped, and because of SkipStrategy it is not
        // delivered when a view attaches later.
        if (hasNotView()) return;

        for (FwcGroupInfoTabView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only when the call reached at least one view.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    public class OnLoadDataCommand extends ViewCommand<FwcGroupInfoTabView> {
        public final ArrayList<Group> result;

        OnLoadDataCommand(ArrayList<Group> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcGroupInfoTabView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    @Override
    public void onLoadData(ArrayList<Group> result) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) return;

        for (FwcGroupInfoTabView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    public class OnStopLoadLoadCommand extends ViewCommand<FwcGroupInfoTabView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcGroupInfoTabView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand onStopLoadLoadCommand = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) return;

        for (FwcGroupInfoTabView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    public class OnErrorCommand extends ViewCommand<FwcGroupInfoTabView> {
        /**
         * Carries the error item given to onError unchanged into apply.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FwcGroupInfoTabView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (FwcGroupInfoTabView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }


}
