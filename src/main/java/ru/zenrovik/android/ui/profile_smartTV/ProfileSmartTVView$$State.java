/*
 * Stands between the presenter and any attached views. Each view method is wrapped in a command
 * object, passed to the command queue before and after it runs, and forwarded to every attached
 * view. Every command uses SkipStrategy, so nothing is stored for replay, and a call made while no
 * view is attached is dropped. Commands hold their arguments in final fields and repeat the same
 * view method in apply.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.SmartTVItem;

/**
 * Implements ProfileSmartTVView so the presenter can call it as though it were the view; mViews
 * and mViewCommands come from MvpViewState.
 */
public class ProfileSmartTVView$$State extends MvpViewState<ProfileSmartTVView> implements ProfileSmartTVView {
    @Override
    public void onStartLoad() {
        OnStartLoadCommand onStartLoadCommand = new OnStartLoadCommand();
        // beforeApply lets the command's strategy update the queue; with SkipStrategy the command
        // is not added.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the method returns here, after beforeApply and before afterApply,
        // so the command is neither shown nor kept.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, in mViews iteration order.
        for (ProfileSmartTVView view : mViews) {
            view.onStartLoad();
        }

        // afterApply is reached only after the views have received the call.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(ArrayList<SmartTVItem> result) {
        // The command keeps the same ArrayList reference that the views receive, not a copy.
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onLoadData(result);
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

        for (ProfileSmartTVView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // The error item is passed unchanged to each view.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onError403(ErrorItem error) {
        // In the presenter shown, this follows a 403 status from the device list request.
        OnError403Command onError403Command = new OnError403Command(error);
        mViewCommands.beforeApply(onError403Command);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(onError403Command);
    }

    @Override
    public void onNetworkError() {
        // Sent when the network check fails, before any request is made; there is no argument to
        // store.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onBackRefresh() {
        OnBackRefreshCommand onBackRefreshCommand = new OnBackRefreshCommand();
        mViewCommands.beforeApply(onBackRefreshCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onBackRefresh();
        }

        mViewCommands.afterApply(onBackRefreshCommand);
    }

    @Override
    public void onDeviceActivated() {
        // Carries no payload; the presenter sends it when activation returns 2xx with no error in
        // the body.
        OnDeviceActivatedCommand onDeviceActivatedCommand = new OnDeviceActivatedCommand();
        mViewCommands.beforeApply(onDeviceActivatedCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onDeviceActivated();
        }

        mViewCommands.afterApply(onDeviceActivatedCommand);
    }

    @Override
    public void onDeviceActivateError(Form_error error) {
        // Receives the form errors the presenter extracts from an activation error.
        OnDeviceActivateErrorCommand onDeviceActivateErrorCommand = new OnDeviceActivateErrorCommand(error);
        mViewCommands.beforeApply(onDeviceActivateErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onDeviceActivateError(error);
        }

        mViewCommands.afterApply(onDeviceActivateErrorCommand);
    }

    @Override
    public void onDeviceActivateError(ErrorItem error) {
        // The ErrorItem overload has its own command class, OnDeviceActivateError1Command, because
        // the two overloads carry different argument types.
        OnDeviceActivateError1Command onDeviceActivateError1Command = new OnDeviceActivateError1Command(error);
        mViewCommands.beforeApply(onDeviceActivateError1Command);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onDeviceActivateError(error);
        }

        mViewCommands.afterApply(onDeviceActivateError1Command);
    }

    @Override
    public void onDeviceDeleted() {
        // Sent by the presenter when a delete returns 2xx with no body error.
        OnDeviceDeletedCommand onDeviceDeletedCommand = new OnDeviceDeletedCommand();
        mViewCommands.beforeApply(onDeviceDeletedCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onDeviceDeleted();
        }

        mViewCommands.afterApply(onDeviceDeletedCommand);
    }

    @Override
    public void onDeviceDeleteError(ErrorItem error) {
        // Receives the body error, the parsed error or the default error item, depending on which
        // delete path failed.
        OnDeviceDeleteErrorCommand onDeviceDeleteErrorCommand = new OnDeviceDeleteErrorCommand(error);
        mViewCommands.beforeApply(onDeviceDeleteErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileSmartTVView view : mViews) {
            view.onDeviceDeleteError(error);
        }

        mViewCommands.afterApply(onDeviceDeleteErrorCommand);
    }

    /**
     * Each command's constructor passes a tag, here the method name, and the strategy class to
     * ViewCommand.
     */
    public class OnStartLoadCommand extends ViewCommand<ProfileSmartTVView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        /**
         * apply repeats the original call on the given view.
         */
        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ProfileSmartTVView> {
        /**
         * Public final field that keeps the argument so apply can pass it on later.
         */
        public final ArrayList<SmartTVItem> result;

        OnLoadDataCommand(ArrayList<SmartTVItem> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onLoadData(this.result);
        }
    }

    public class OnStopLoadLoadCommand extends ViewCommand<ProfileSmartTVView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ProfileSmartTVView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onError(this.error);
        }
    }

    public class OnError403Command extends ViewCommand<ProfileSmartTVView> {
        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onError403(this.error);
        }
    }

    public class OnNetworkErrorCommand extends ViewCommand<ProfileSmartTVView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class OnBackRefreshCommand extends ViewCommand<ProfileSmartTVView> {
        OnBackRefreshCommand() {
            super("onBackRefresh", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onBackRefresh();
        }
    }

    public class OnDeviceActivatedCommand extends ViewCommand<ProfileSmartTVView> {
        OnDeviceActivatedCommand() {
            super("onDeviceActivated", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onDeviceActivated();
        }
    }

    public class OnDeviceActivateErrorCommand extends ViewCommand<ProfileSmartTVView> {
        /**
         * Holds the form errors, where OnDeviceActivateError1Command holds an ErrorItem.
         */
        public final Form_error error;

        OnDeviceActivateErrorCommand(Form_error error) {
            super("onDeviceActivateError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onDeviceActivateError(this.error);
        }
    }

    public class OnDeviceActivateError1Command extends ViewCommand<ProfileSmartTVView> {
        public final ErrorItem error;

        OnDeviceActivateError1Command(ErrorItem error) {
            // Shares the tag onDeviceActivateError with the Form_error command, so a strategy that
            // matches commands by tag would treat both overloads as one.
            super("onDeviceActivateError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onDeviceActivateError(this.error);
        }
    }

    public class OnDeviceDeletedCommand extends ViewCommand<ProfileSmartTVView> {
        OnDeviceDeletedCommand() {
            super("onDeviceDeleted", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onDeviceDeleted();
        }
    }

    public class OnDeviceDeleteErrorCommand extends ViewCommand<ProfileSmartTVView> {
        /**
         * Same shape as OnErrorCommand, but its apply calls onDeviceDeleteError.
         */
        public final ErrorItem error;

        OnDeviceDeleteErrorCommand(ErrorItem error) {
            super("onDeviceDeleteError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileSmartTVView mvpView) {
            mvpView.onDeviceDeleteError(this.error);
        }
    }
}
