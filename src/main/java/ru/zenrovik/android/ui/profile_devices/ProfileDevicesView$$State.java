/*
 * Moxy view state placed between ProfileDevicesPresenter and its attached views. Each interface
 * method builds a command, hands it to the command queue, forwards the call to every attached
 * view, then notifies the queue again. Every command here uses SkipStrategy, which keeps nothing
 * for replay. A call made while no view is attached is therefore dropped, and a view that attaches
 * later never sees earlier results. The nested command classes store the call's arguments and
 * repeat the matching view method in apply.
 */
package ru.zenrovik.android.ui.profile_devices;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Device;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;

public class ProfileDevicesView$$State extends MvpViewState<ProfileDevicesView> implements ProfileDevicesView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // beforeApply lets the command's strategy update the stored queue before any view is
        // touched; with SkipStrategy nothing is stored.
        mViewCommands.beforeApply(command);

        // Returning here skips both the views and afterApply, so this call reaches no view, now or
        // later.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call directly, in mViews order; the command's apply is
        // not used on this path.
        for (ProfileDevicesView view : mViews) {
            view.onStartLoad();
        }

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadData(ArrayList<Device> result) {
        // The command stores the list reference as passed, not a copy.
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The presenter calls this after every getDevices result, so under SkipStrategy a view
     * attached afterwards can keep showing a loading state it never saw end.
     */
    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onError(ErrorItem error) {
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The presenter routes here only for a 403 status in getDevices.
     */
    @Override
    public void onError403(ErrorItem error) {
        OnError403Command command = new OnError403Command(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onError403(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand command = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onBackRefresh() {
        OnBackRefreshCommand command = new OnBackRefreshCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onBackRefresh();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onDeviceActivated() {
        OnDeviceActivatedCommand command = new OnDeviceActivatedCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onDeviceActivated();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onDeviceActivateError(Form_error error) {
        // The Form_error overload gets its own command class, since one command class holds one
        // argument type.
        OnDeviceActivateErrorCommand command = new OnDeviceActivateErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onDeviceActivateError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onDeviceActivateError(ErrorItem error) {
        // The ErrorItem overload uses a separate command class so the stored argument keeps its
        // type.
        OnDeviceActivateError1Command command = new OnDeviceActivateError1Command(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onDeviceActivateError(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onDeviceDeleted() {
        OnDeviceDeletedCommand command = new OnDeviceDeletedCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onDeviceDeleted();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onDeviceDeleteError(ErrorItem error) {
        OnDeviceDeleteErrorCommand command = new OnDeviceDeleteErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDevicesView view : mViews) {
            view.onDeviceDeleteError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command passes its method name as tag and SkipStrategy as the strategy class the queue
     * consults.
     */
    public class OnStartLoadCommand extends ViewCommand<ProfileDevicesView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        /**
         * Repeats the call on one view; the queue uses this, not the forwarding methods above.
         */
        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onStartLoad();
        }
    }


    public class OnLoadDataCommand extends ViewCommand<ProfileDevicesView> {
        /**
         * Public final so whoever holds the command can read the argument that apply passes on.
         */
        public final ArrayList<Device> result;

        OnLoadDataCommand(ArrayList<Device> result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onLoadData(result);
        }
    }


    public class OnStopLoadLoadCommand extends ViewCommand<ProfileDevicesView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }


    public class OnErrorCommand extends ViewCommand<ProfileDevicesView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onError(error);
        }
    }


    public class OnError403Command extends ViewCommand<ProfileDevicesView> {
        public final ErrorItem error;

        OnError403Command(ErrorItem error) {
            super("onError403", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onError403(error);
        }
    }


    public class OnNetworkErrorCommand extends ViewCommand<ProfileDevicesView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onNetworkError();
        }
    }


    public class OnBackRefreshCommand extends ViewCommand<ProfileDevicesView> {
        OnBackRefreshCommand() {
            super("onBackRefresh", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onBackRefresh();
        }
    }


    public class OnDeviceActivatedCommand extends ViewCommand<ProfileDevicesView> {
        OnDeviceActivatedCommand() {
            super("onDeviceActivated", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onDeviceActivated();
        }
    }


    public class OnDeviceActivateErrorCommand extends ViewCommand<ProfileDevicesView> {
        public final Form_error error;

        OnDeviceActivateErrorCommand(Form_error error) {
            super("onDeviceActivateError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onDeviceActivateError(error);
        }
    }


    public class OnDeviceActivateError1Command extends ViewCommand<ProfileDevicesView> {
        public final ErrorItem error;

        OnDeviceActivateError1Command(ErrorItem error) {
            // Shares the tag "onDeviceActivateError" with OnDeviceActivateErrorCommand; only the
            // class and argument type differ.
            super("onDeviceActivateError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onDeviceActivateError(error);
        }
    }


    public class OnDeviceDeletedCommand extends ViewCommand<ProfileDevicesView> {
        OnDeviceDeletedCommand() {
            super("onDeviceDeleted", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onDeviceDeleted();
        }
    }


    public class OnDeviceDeleteErrorCommand extends ViewCommand<ProfileDevicesView> {
        /**
         * Holds the item that onDeviceDeleteError received, for apply to pass back to a view.
         */
        public final ErrorItem error;

        OnDeviceDeleteErrorCommand(ErrorItem error) {
            super("onDeviceDeleteError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileDevicesView mvpView) {
            mvpView.onDeviceDeleteError(error);
        }
    }

}
