/*
 * Stands in for the attached ProfileMPView instances, turning every call from the presenter into a
 * command object that is offered to the command queue and then forwarded to each attached view.
 * Every method follows the same order: build the command, call beforeApply, return early when no
 * view is attached, call the method on each view in mViews, then call afterApply. All commands use
 * SkipStrategy, so none is kept for replay; a call made while no view is attached is lost, and a
 * view attached later does not receive it.
 */
package ru.zenrovik.android.ui.profile_mp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;

public class ProfileMPView$$State extends MvpViewState<ru.zenrovik.android.ui.profile_mp.ProfileMPView> implements ru.zenrovik.android.ui.profile_mp.ProfileMPView {
    @Override
    public void onStartLoad() {
        // A new command is built per call and captures that call's arguments, so the strategy can
        // judge the call from the command alone.
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnStartLoadCommand onStartLoadCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnStartLoadCommand();
        // beforeApply runs before the view check, so the strategy sees the call even when no view
        // is attached; under SkipStrategy it leaves the queue unchanged.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no attached view the method returns before afterApply, so the command is neither
        // delivered nor reported as applied.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call in the order mViews iterates, on the caller's
        // thread.
        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onStartLoad();
        }

        // afterApply lets the strategy update the queue once delivery is done; SkipStrategy makes
        // no change.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(UserInfo result) {
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnLoadDataCommand onLoadDataCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            // The same UserInfo reference goes to every view, so a view that mutates it changes
            // what the other views see.
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad() {
        // Same steps as onStartLoad; the name onStopLoadLoad is used as written throughout,
        // including as the command tag.
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error) {
        // onError, onErrorUpdateAvatar and onDeviceDeleteError all take an ErrorItem but use
        // separate command classes, so each keeps its own tag and view method.
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnErrorCommand onErrorCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onErrorUpdateAvatar(ErrorItem error) {
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnErrorUpdateAvatarCommand onErrorUpdateAvatarCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnErrorUpdateAvatarCommand(error);
        mViewCommands.beforeApply(onErrorUpdateAvatarCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onErrorUpdateAvatar(error);
        }

        mViewCommands.afterApply(onErrorUpdateAvatarCommand);
    }

    @Override
    public void onProfileSaved(UserInfo result) {
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnProfileSavedCommand onProfileSavedCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnProfileSavedCommand(result);
        mViewCommands.beforeApply(onProfileSavedCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onProfileSaved(result);
        }

        mViewCommands.afterApply(onProfileSavedCommand);
    }

    @Override
    public void onErrorForm(Form_error form_error) {
        // The Form_error argument is stored in a command field named error, not form_error.
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnErrorFormCommand onErrorFormCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnErrorFormCommand(form_error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onErrorForm(form_error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    @Override
    public void onMerged(boolean merged) {
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnMergedCommand onMergedCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnMergedCommand(merged);
        mViewCommands.beforeApply(onMergedCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onMerged(merged);
        }

        mViewCommands.afterApply(onMergedCommand);
    }

    @Override
    public void onDeviceDeleted() {
        // Like onStartLoad and onStopLoadLoad, this command carries no data; only its tag sets it
        // apart.
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnDeviceDeletedCommand onDeviceDeletedCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnDeviceDeletedCommand();
        mViewCommands.beforeApply(onDeviceDeletedCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onDeviceDeleted();
        }

        mViewCommands.afterApply(onDeviceDeletedCommand);
    }

    @Override
    public void onDeviceDeleteError(ErrorItem error) {
        ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnDeviceDeleteErrorCommand onDeviceDeleteErrorCommand = new ru.zenrovik.android.ui.profile_mp.ProfileMPView$$State.OnDeviceDeleteErrorCommand(error);
        mViewCommands.beforeApply(onDeviceDeleteErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.zenrovik.android.ui.profile_mp.ProfileMPView view : mViews) {
            view.onDeviceDeleteError(error);
        }

        mViewCommands.afterApply(onDeviceDeleteErrorCommand);
    }

    /**
     * Inner, non-static command: it needs an enclosing ProfileMPView$$State, and its
     * package-private constructor limits creation to this package. The string passed to super is
     * the command's tag and matches the view method it replays.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        OnStartLoadCommand() {
            super("onStartLoad", SkipStrategy.class);
        }

        /**
         * Replays the call on one given view; the methods above call views directly rather than
         * through apply.
         */
        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        /**
         * Public and final, so other code can read the captured UserInfo but not replace it.
         */
        public final UserInfo result;

        OnLoadDataCommand(UserInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    /**
     * The tag "onStopLoadLoad" follows the view method's name as written, so any lookup by tag
     * must use that exact string.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onError(error);
        }
    }

    public class OnErrorUpdateAvatarCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        public final ErrorItem error;

        OnErrorUpdateAvatarCommand(ErrorItem error) {
            super("onErrorUpdateAvatar", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onErrorUpdateAvatar(error);
        }
    }

    public class OnProfileSavedCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        public final UserInfo result;

        OnProfileSavedCommand(UserInfo result) {
            super("onProfileSaved", SkipStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onProfileSaved(result);
        }
    }

    public class OnErrorFormCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        /**
         * Holds a Form_error under the field name error, the same name the ErrorItem commands use.
         */
        public final Form_error error;

        OnErrorFormCommand(Form_error error) {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onErrorForm(error);
        }
    }

    public class OnMergedCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        /**
         * merged is copied into a final primitive field, so the command holds the value given at
         * call time.
         */
        public final boolean merged;

        OnMergedCommand(boolean merged) {
            super("onMerged", SkipStrategy.class);
            this.merged = merged;
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onMerged(merged);
        }
    }

    /**
     * Carries no field; apply just repeats the parameterless call.
     */
    public class OnDeviceDeletedCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        OnDeviceDeletedCommand() {
            super("onDeviceDeleted", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onDeviceDeleted();
        }
    }

    public class OnDeviceDeleteErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile_mp.ProfileMPView> {
        public final ErrorItem error;

        OnDeviceDeleteErrorCommand(ErrorItem error) {
            super("onDeviceDeleteError", SkipStrategy.class);
            this.error = error;
        }

        /**
         * Forwards the stored ErrorItem unchanged, including null if null was passed.
         */
        public void apply(ru.zenrovik.android.ui.profile_mp.ProfileMPView mvpView) {
            mvpView.onDeviceDeleteError(error);
        }
    }
}
