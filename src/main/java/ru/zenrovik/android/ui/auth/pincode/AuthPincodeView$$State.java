/*
 * Sits between a presenter and its AuthPincodeView instances. Each of the five view methods wraps
 * its call and arguments in a command and passes it to mViewCommands.beforeApply. If any views are
 * attached, it calls the same method on each of them and then passes the command to afterApply.
 * Every command is built with SkipStrategy, so under Moxy's rules it is not kept for replay. A
 * view that attaches later never sees it, and a call made while no view is attached is lost.
 */
package ru.zenrovik.android.ui.auth.pincode;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.LoginResponse;

/**
 * Implements AuthPincodeView itself, so a presenter calls the view methods on this object without
 * knowing whether a real view is attached.
 */
public class AuthPincodeView$$State extends MvpViewState<AuthPincodeView> implements AuthPincodeView {
    public AuthPincodeView$$State() {
    }

    public void onStartRegister() {
        AuthPincodeView$$State.OnStartRegisterCommand command = new AuthPincodeView$$State.OnStartRegisterCommand();
        // beforeApply runs before the attached-view check, so the strategy sees the command even
        // when no view receives it.
        this.mViewCommands.beforeApply(command);
        // With no view attached the method returns here, and afterApply is never called for this
        // command.
        if (this.hasNotView()) {
            return;
        }
        // mViews may hold several views; each one gets the call in iteration order.
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AuthPincodeView view = (AuthPincodeView) iterator.next();
            view.onStartRegister();
        }

        this.mViewCommands.afterApply(command);
    }

    public void onLogin(LoginResponse result) {
        // The command keeps a reference to the same LoginResponse object the caller passed.
        AuthPincodeView$$State.OnLoginCommand command = new AuthPincodeView$$State.OnLoginCommand(result);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AuthPincodeView view = (AuthPincodeView) iterator.next();
            view.onLogin(result);
        }

        this.mViewCommands.afterApply(command);
    }

    public void onErrorForm(Form_error error) {
        // The form error goes into the command and to every attached view, following the same
        // steps as onLogin.
        AuthPincodeView$$State.OnErrorFormCommand command = new AuthPincodeView$$State.OnErrorFormCommand(error);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AuthPincodeView view = (AuthPincodeView) iterator.next();
            view.onErrorForm(error);
        }

        this.mViewCommands.afterApply(command);
    }

    public void onError(ErrorItem error) {
        AuthPincodeView$$State.OnErrorCommand command = new AuthPincodeView$$State.OnErrorCommand(error);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AuthPincodeView view = (AuthPincodeView) iterator.next();
            view.onError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Takes no argument, so the command carries only its tag and strategy.
     */
    public void onNetworkError() {
        AuthPincodeView$$State.OnNetworkErrorCommand command = new AuthPincodeView$$State.OnNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AuthPincodeView view = (AuthPincodeView) iterator.next();
            view.onNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }


    /**
     * apply delivers the command to one view; the other command classes below follow the same
     * pattern with their stored argument.
     */
    public class OnNetworkErrorCommand extends ViewCommand<AuthPincodeView> {
        OnNetworkErrorCommand() {
            // The first argument is the command's tag and the second its strategy; each command
            // here passes its own method name and SkipStrategy.
            super("onNetworkError", SkipStrategy.class);
        }

        public void apply(AuthPincodeView mvpView) {
            mvpView.onNetworkError();
        }
    }

    public class OnErrorCommand extends ViewCommand<AuthPincodeView> {
        /**
         * The ErrorItem passed to onError, handed on by apply.
         */
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(AuthPincodeView mvpView) {
            mvpView.onError(this.error);
        }
    }

    public class OnErrorFormCommand extends ViewCommand<AuthPincodeView> {
        public final Form_error error;

        OnErrorFormCommand(Form_error error) {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        public void apply(AuthPincodeView mvpView) {
            mvpView.onErrorForm(this.error);
        }
    }

    public class OnLoginCommand extends ViewCommand<AuthPincodeView> {
        /**
         * The login result that apply passes on to the view.
         */
        public final LoginResponse result;

        OnLoginCommand(LoginResponse result) {
            super("onLogin", SkipStrategy.class);
            this.result = result;
        }

        public void apply(AuthPincodeView mvpView) {
            mvpView.onLogin(this.result);
        }
    }

    public class OnStartRegisterCommand extends ViewCommand<AuthPincodeView> {
        OnStartRegisterCommand() {
            // Like OnNetworkErrorCommand, this command has no argument to store.
            super("onStartRegister", SkipStrategy.class);
        }

        public void apply(AuthPincodeView mvpView) {
            mvpView.onStartRegister();
        }
    }
}
