/*
 * Stands between AuthEmailPresenter and its attached views. Each AuthEmailView method wraps its
 * arguments in a command and passes it to mViewCommands.beforeApply. It then calls the same method
 * on every attached view and passes the command to afterApply. With no view attached, it stops
 * after beforeApply. Every command carries SkipStrategy, the strategy named on AuthEmailView, and
 * its apply method replays the call on one view.
 */
package ru.zenrovik.android.ui.auth.email;

import androidx.annotation.Nullable;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.RegisterResponse;

public class AuthEmailView$$State extends MvpViewState<AuthEmailView> implements AuthEmailView {
    @Override
    public void onStartRegister() {
        OnStartRegisterCommand onStartRegisterCommand = new OnStartRegisterCommand();
        // beforeApply runs ahead of the view check, so the strategy sees the command whether or
        // not a view is attached.
        mViewCommands.beforeApply(onStartRegisterCommand);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call in turn; mViews may hold more than one.
        for (AuthEmailView view : mViews) {
            view.onStartRegister();
        }

        // afterApply is reached only when at least one view received the call.
        mViewCommands.afterApply(onStartRegisterCommand);
    }

    /**
     * Hands the name "onStartRegister" and SkipStrategy to ViewCommand; apply repeats the call on
     * the view it is given.
     */
    public class OnStartRegisterCommand extends ViewCommand<AuthEmailView> {
        OnStartRegisterCommand() {
            super("onStartRegister", SkipStrategy.class);
        }

        @Override
        public void apply(AuthEmailView mvpView) {
            mvpView.onStartRegister();
        }
    }

    @Override
    public void onRegistered(RegisterResponse result) {
        OnRegisteredCommand onRegisteredCommand = new OnRegisteredCommand(result);
        mViewCommands.beforeApply(onRegisteredCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthEmailView view : mViews) {
            view.onRegistered(result);
        }

        mViewCommands.afterApply(onRegisteredCommand);
    }

    public class OnRegisteredCommand extends ViewCommand<AuthEmailView> {
        /**
         * The response is kept on the command so apply can pass the same object to a view.
         */
        public final RegisterResponse result;

        OnRegisteredCommand(RegisterResponse result) {
            super("onRegistered", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(AuthEmailView mvpView) {
            mvpView.onRegistered(result);
        }
    }

    @Override
    public void onErrorForm(@Nullable Form_error error) {
        OnErrorFormCommand onErrorFormCommand = new OnErrorFormCommand(error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthEmailView view : mViews) {
            view.onErrorForm(error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    public class OnErrorFormCommand extends ViewCommand<AuthEmailView> {
        public final Form_error error;

        OnErrorFormCommand(Form_error error) {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthEmailView mvpView) {
            mvpView.onErrorForm(error);
        }
    }

    @Override
    public void onError(@Nullable ErrorItem error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthEmailView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    public class OnErrorCommand extends ViewCommand<AuthEmailView> {
        /**
         * Also nullable; for a null error the fragment skips the toast but still resets the button
         * when attached.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthEmailView mvpView) {
            mvpView.onError(error);
        }
    }

    @Override
    public void onNetworkError() {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthEmailView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    /**
     * Carries no data, like OnStartRegisterCommand.
     */
    public class OnNetworkErrorCommand extends ViewCommand<AuthEmailView> {
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(AuthEmailView mvpView) {
            mvpView.onNetworkError();
        }
    }
}
