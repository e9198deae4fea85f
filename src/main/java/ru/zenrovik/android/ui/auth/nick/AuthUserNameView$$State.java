/*
 * Buffers and forwards the user-name screen's view calls. The presenter talks to this object
 * instead of a view. Each of its five methods wraps the call and its arguments in a command and
 * hands it to the command queue through beforeApply. It then invokes the same method on every
 * attached view and reports back through afterApply. Every command carries SkipStrategy, so the
 * queue keeps none of them. A call made while no view is attached is lost, not replayed when a
 * view attaches later.
 */
package ru.zenrovik.android.ui.auth.nick;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UpdateUserNameResponse;

public class AuthUserNameView$$State extends MvpViewState<AuthUserNameView> implements AuthUserNameView
{
    @Override
    public void onStartRegister()
    {
        // The command is built even when no view is attached, because the strategy's beforeApply
        // has to see every call.
        OnStartRegisterCommand onStartRegisterCommand = new OnStartRegisterCommand();
        mViewCommands.beforeApply(onStartRegisterCommand);

        // hasNotView is true when no view is attached. Returning here also skips afterApply, so
        // under SkipStrategy the call leaves no trace at all.
        if (hasNotView()) return;

        for (AuthUserNameView view : mViews) {
            view.onStartRegister();
        }

        mViewCommands.afterApply(onStartRegisterCommand);
    }

    /**
     * apply is what a replay from the queue would call on a newly attached view; SkipStrategy
     * never keeps this command for such a replay.
     */
    public class OnStartRegisterCommand extends ViewCommand<AuthUserNameView>
    {
        OnStartRegisterCommand()
        {
            // The string is the command's tag and the class picks how the queue treats it; both
            // are fixed for every instance of this command.
            super("onStartRegister", SkipStrategy.class);
        }

        @Override
        public void apply(AuthUserNameView mvpView)
        {
            mvpView.onStartRegister();
        }
    }

    @Override
    public void onUpdateUserName(UpdateUserNameResponse result)
    {
        // The response is captured by reference in the command's final field, not copied, so any
        // later apply passes the very same object.
        OnUpdateUserNameCommand onUpdateUserNameCommand = new OnUpdateUserNameCommand(result);
        mViewCommands.beforeApply(onUpdateUserNameCommand);

        if (hasNotView()) return;

        // Each attached view receives the same response object.
        for (AuthUserNameView view : mViews) {
            view.onUpdateUserName(result);
        }

        mViewCommands.afterApply(onUpdateUserNameCommand);
    }


    public class OnUpdateUserNameCommand extends ViewCommand<AuthUserNameView>
    {
        public final UpdateUserNameResponse result;

        OnUpdateUserNameCommand(UpdateUserNameResponse result)
        {
            super("onUpdateUserName", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(AuthUserNameView mvpView)
        {
            mvpView.onUpdateUserName(result);
        }
    }

    @Override
    public void onErrorForm(Form_error error)
    {
        // Form-level errors take this command; a general ErrorItem goes through the separate
        // onError command instead.
        OnErrorFormCommand onErrorFormCommand = new OnErrorFormCommand(error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView()) return;

        for (AuthUserNameView view : mViews) {
            view.onErrorForm(error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    public class OnErrorFormCommand extends ViewCommand<AuthUserNameView>
    {
        public final Form_error error;

        OnErrorFormCommand(Form_error error)
        {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthUserNameView mvpView)
        {
            mvpView.onErrorForm(error);
        }
    }

    @Override
    public void onError(ErrorItem error)
    {
        // The ErrorItem is kept in the command's final error field, so apply delivers exactly the
        // object passed in here.
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (AuthUserNameView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<AuthUserNameView>
    {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthUserNameView mvpView)
        {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError()
    {
        // No arguments travel with this call, so its command only records that the call happened.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) return;

        for (AuthUserNameView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<AuthUserNameView>
    {
        OnNetworkErrorCommand()
        {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(AuthUserNameView mvpView)
        {
            mvpView.onNetworkError();
        }
    }

}
