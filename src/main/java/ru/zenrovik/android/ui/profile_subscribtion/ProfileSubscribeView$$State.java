/*
 * Records each ProfileSubscribeView callback as a command object and forwards it to every attached
 * view, so that a view attaching later can be brought up to date. Each method builds its command
 * and passes it to mViewCommands.beforeApply. It returns early when no view is attached; otherwise
 * it calls the same method on each view in mViews and then passes the command to afterApply. The
 * strategy class given to each command decides whether the command stays in the queue: onLoadData
 * uses SkipStrategy, and every other callback uses AddToEndSingleStrategy.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.SubscribeProfile;

public class ProfileSubscribeView$$State extends MvpViewState<ProfileSubscribeView> implements ProfileSubscribeView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // The command is queued before the view check, so with no view attached
        // AddToEndSingleStrategy still stores it and replaces any earlier command of the same
        // kind. The next view to attach then receives only the latest onStartLoad.
        mViewCommands.beforeApply(command);

        // With no views the method stops here; the command stays queued for replay, but afterApply
        // is not called.
        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after every attached view has received the call, so the strategy
        // can adjust the queue once delivery is done.
        mViewCommands.afterApply(command);
    }
    @Override
    public void onLoadData(ArrayList<SubscribeProfile> result) {
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        // SkipStrategy keeps nothing in the queue, so a result list sent while no view is attached
        // is lost and is not replayed when a view attaches.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(command);
    }
    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }
    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(command);
    }
    @Override
    public void onError403(ErrorItem error) {
        OnError403Command command = new OnError403Command(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(command);
    }
    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand command = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(command);
    }
    @Override
    public void onBackRefresh() {
        OnBackRefreshCommand command = new OnBackRefreshCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileSubscribeView view : mViews) {
            view.onBackRefresh();
        }

        mViewCommands.afterApply(command);
    }
    public class OnStartLoadCommand extends ViewCommand<ProfileSubscribeView> {
        OnStartLoadCommand() {
            super("onStartLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onStartLoad();
        }
    }
    public class OnLoadDataCommand extends ViewCommand<ProfileSubscribeView> {
        /**
         * This is the same list object the presenter passed, not a copy, so any later changes the
         * caller makes to it are seen by apply.
         */
        public final ArrayList<SubscribeProfile> result;
        OnLoadDataCommand(ArrayList<SubscribeProfile> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onLoadData(result);
        }
    }
    public class OnStopLoadLoadCommand extends ViewCommand<ProfileSubscribeView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }
    public class OnErrorCommand extends ViewCommand<ProfileSubscribeView> {
        /**
         * The error is held so that a replay to a newly attached view shows the same ErrorItem.
         * onError and onError403 are separate command classes, so under AddToEndSingleStrategy an
         * onError does not displace a queued onError403.
         */
        public final ErrorItem error;
        OnErrorCommand(ErrorItem error) {
            super("onError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onError(error);
        }
    }
    public class OnError403Command extends ViewCommand<ProfileSubscribeView> {
        public final ErrorItem error;
        OnError403Command(ErrorItem error) {
            super("onError403", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onError403(error);
        }
    }
    public class OnNetworkErrorCommand extends ViewCommand<ProfileSubscribeView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onNetworkError();
        }
    }
    public class OnBackRefreshCommand extends ViewCommand<ProfileSubscribeView> {
        OnBackRefreshCommand() {
            super("onBackRefresh", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileSubscribeView mvpView) {
            mvpView.onBackRefresh();
        }
    }
}
