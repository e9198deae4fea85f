/*
 * Stands between PassMediaStartPresenter and its attached views. The presenter calls these five
 * methods. Each one records a command object, delivers the call to every attached view, then
 * reports delivery back to the command queue. All commands use SkipStrategy, so the queue keeps
 * none of them. When no view is attached the call returns early and is dropped, and a view
 * attaching later sees no past events. Each command's apply repeats the call on one view, which is
 * what a replay through the queue would invoke.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.RegisterResponse;

public class PassMediaStartView$$State extends MvpViewState<PassMediaStartView> implements PassMediaStartView
{
    @Override
    public void onStartRegister()
    {
        OnStartRegisterCommand onStartRegisterCommand = new OnStartRegisterCommand();
        // beforeApply runs before the view check, so the strategy sees the call even when it is
        // then dropped.
        mViewCommands.beforeApply(onStartRegisterCommand);

        // The early return also skips afterApply. Both hooks do nothing under SkipStrategy, so the
        // only effect is that no view hears the call.
        if (hasNotView()) return;

        for (PassMediaStartView view : mViews) {
            view.onStartRegister();
        }

        mViewCommands.afterApply(onStartRegisterCommand);
    }

    public class OnStartRegisterCommand extends ViewCommand<PassMediaStartView>
    {
        OnStartRegisterCommand()
        {
            super("onStartRegister", SkipStrategy.class);
        }

        @Override
        public void apply(PassMediaStartView mvpView)
        {
            mvpView.onStartRegister();
        }
    }

    @Override
    public void onRegistered(RegisterResponse result)
    {
        // The RegisterResponse is kept by reference in the command's final result field, and each
        // attached view gets that same object.
        OnRegisteredCommand onRegisteredCommand = new OnRegisteredCommand(result);
        mViewCommands.beforeApply(onRegisteredCommand);

        if (hasNotView()) return;

        for (PassMediaStartView view : mViews) {
            view.onRegistered(result);
        }

        mViewCommands.afterApply(onRegisteredCommand);
    }


    public class OnRegisteredCommand extends ViewCommand<PassMediaStartView>
    {
        public final RegisterResponse result;

        OnRegisteredCommand(RegisterResponse result)
        {
            // The tag "onRegistered" and SkipStrategy are fixed for this command class and match
            // the interface's default strategy.
            super("onRegistered", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PassMediaStartView mvpView)
        {
            mvpView.onRegistered(result);
        }
    }

    @Override
    public void onErrorForm(Form_error error)
    {
        // Form-level errors take this separate command; a general error object goes through
        // onError.
        OnErrorFormCommand onErrorFormCommand = new OnErrorFormCommand(error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView()) return;

        for (PassMediaStartView view : mViews) {
            view.onErrorForm(error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    public class OnErrorFormCommand extends ViewCommand<PassMediaStartView>
    {
        public final Form_error error;

        OnErrorFormCommand(Form_error error)
        {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PassMediaStartView mvpView)
        {
            mvpView.onErrorForm(error);
        }
    }

    @Override
    public void onError(ErrorItem error)
    {
        // Also carries the generic "Unknown error" item that the presenter builds for failures it
        // cannot parse.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (PassMediaStartView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<PassMediaStartView>
    {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PassMediaStartView mvpView)
        {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError()
    {
        // No payload, so the command only marks that the presenter found no network.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) return;

        for (PassMediaStartView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<PassMediaStartView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(PassMediaStartView mvpView)
        {
            mvpView.onNetworkError();
        }
    }

}
