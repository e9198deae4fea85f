/*
 * Sits between FwcGroupsPresenter and its attached views. Each FwcGroupsView call is wrapped in a
 * command and offered to the command queue, then forwarded to every attached view. Every method
 * follows the same order: build the command, call beforeApply, return if no view is attached, call
 * the method on each view, then call afterApply. Every command uses SkipStrategy, under which the
 * library keeps none of them for replay. A call made while no view is attached is therefore not
 * delivered later.
 */
package ru.zenrovik.android.ui.fwc2018.groups;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.fwc.Group;

public class FwcGroupsView$$State extends MvpViewState<FwcGroupsView> implements FwcGroupsView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached, the method returns after beforeApply, so afterApply is not
        // reached for this command.
        if (hasNotView()) {
            return;
        }


        for (FwcGroupsView mView : mViews) {
            mView.onStartLoad();
        }

        mViewCommands.afterApply(onStartLoadCommand);
    }


    @Override
    public void onLoadData(ArrayList<Group> result) {
        // The same list reference goes into the command and to every view. If one view changes the
        // list, the other views see that change.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }


        for (FwcGroupsView mView : mViews) {
            mView.onLoadData(result);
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


        for (FwcGroupsView mView : mViews) {
            mView.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }


    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }


        for (FwcGroupsView mView : mViews) {
            mView.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    /**
     * Each command stores its call's arguments and repeats that call in apply. The string passed
     * to super names the method, and the class names the strategy used.
     */
    public class OnErrorCommand extends ViewCommand<FwcGroupsView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FwcGroupsView mViewState) {
            mViewState.onError(error);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<FwcGroupsView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcGroupsView mViewState) {
            mViewState.onStopLoadLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<FwcGroupsView> {
        public final ArrayList<Group> result;

        OnLoadDataCommand(ArrayList<Group> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FwcGroupsView mViewState) {
            mViewState.onLoadData(result);
        }
    }

    public class OnStartLoadCommand extends ViewCommand<FwcGroupsView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(FwcGroupsView mViewState) {
            mViewState.onStartLoad();
        }
    }
}
