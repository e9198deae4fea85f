/*
 * Moxy view state that the presenter calls in place of a real view. Each ProfileMPWebView method
 * wraps its arguments in a command object and passes it to the command queue's beforeApply. It
 * then calls the same method on each attached view, if there is one, and calls afterApply. All
 * eight commands use SkipStrategy, so none is kept for replay: a view that attaches later never
 * sees them, and a call made while no view is attached is lost.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;

public class ProfileMPWebView$$State extends MvpViewState<ProfileMPWebView> implements ProfileMPWebView {

    @Override
    public void onStartLoad() {
        OnStartLoadCommand command = new OnStartLoadCommand();
        // beforeApply runs even when no view is attached, so the command's strategy can decide
        // whether to queue it. Under SkipStrategy nothing is stored.
        mViewCommands.beforeApply(command);


        // With no attached view the method returns here and never reaches afterApply.
        if (hasNotView()) {
            return;
        }

        // mViews may hold several views, and each one receives the call.
        for (ProfileMPWebView mView : mViews) {
            mView.onStartLoad();
        }

        // afterApply lets the strategy keep or drop the command after the views have received it.
        mViewCommands.afterApply(command);
    }


    public class OnStartLoadCommand extends ViewCommand<ProfileMPWebView> {
        OnStartLoadCommand() {
            // The first argument is the command's tag, and the second sets the strategy that
            // decides queueing.
            super("onStartLoad", SkipStrategy.class);
        }


        /**
         * The library calls apply when it replays a queued command to a newly attached view.
         */
        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onStartLoad();
        }
    }


    @Override
    public void onLoadData(UserInfo result) {
        OnLoadDataCommand command = new OnLoadDataCommand(result);
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onLoadData(result);
        }

        mViewCommands.afterApply(command);
    }


    public class OnLoadDataCommand extends ViewCommand<ProfileMPWebView> {

        /**
         * The argument is captured when the call is made, and a later apply passes the same
         * reference; the UserInfo object itself is not copied.
         */
        public final UserInfo result;


        OnLoadDataCommand(UserInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onLoadData(result);
        }
    }


    @Override
    public void onStopLoadLoad() {
        OnStopLoadLoadCommand command = new OnStopLoadLoadCommand();
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onStopLoadLoad();
        }

        mViewCommands.afterApply(command);
    }


    public class OnStopLoadLoadCommand extends ViewCommand<ProfileMPWebView> {
        OnStopLoadLoadCommand() {
            super("onStopLoadLoad", SkipStrategy.class);
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onStopLoadLoad();
        }
    }


    @Override
    public void onError(ErrorItem error) {
        // Same four steps as onStartLoad, with the error reference held in OnErrorCommand.
        OnErrorCommand command = new OnErrorCommand(error);
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onError(error);
        }

        mViewCommands.afterApply(command);
    }


    public class OnErrorCommand extends ViewCommand<ProfileMPWebView> {

        public final ErrorItem error;


        OnErrorCommand(ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onError(error);
        }
    }


    @Override
    public void onErrorUpdateAvatar(ErrorItem error) {
        // Keeps avatar errors apart from the general onError path, so the view can tell them
        // apart.
        OnErrorUpdateAvatarCommand command = new OnErrorUpdateAvatarCommand(error);
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onErrorUpdateAvatar(error);
        }

        mViewCommands.afterApply(command);
    }


    public class OnErrorUpdateAvatarCommand extends ViewCommand<ProfileMPWebView> {

        public final ErrorItem error;


        OnErrorUpdateAvatarCommand(ErrorItem error) {
            super("onErrorUpdateAvatar", SkipStrategy.class);
            this.error = error;
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onErrorUpdateAvatar(error);
        }
    }


    @Override
    public void onProfileSaved(UserInfo result) {
        OnProfileSavedCommand command = new OnProfileSavedCommand(result);
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onProfileSaved(result);
        }

        mViewCommands.afterApply(command);
    }


    public class OnProfileSavedCommand extends ViewCommand<ProfileMPWebView> {

        public final UserInfo result;


        OnProfileSavedCommand(UserInfo result) {
            super("onProfileSaved", SkipStrategy.class);
            this.result = result;
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onProfileSaved(result);
        }
    }


    @Override
    public void onErrorForm(Form_error error) {
        // Form errors carry a Form_error rather than an ErrorItem, so they need their own command
        // class.
        OnErrorFormCommand command = new OnErrorFormCommand(error);
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onErrorForm(error);
        }

        mViewCommands.afterApply(command);
    }


    public class OnErrorFormCommand extends ViewCommand<ProfileMPWebView> {

        public final Form_error error;


        OnErrorFormCommand(Form_error error) {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onErrorForm(error);
        }
    }


    @Override
    public void onMerged(boolean merged) {
        OnMergedCommand command = new OnMergedCommand(merged);
        mViewCommands.beforeApply(command);


        if (hasNotView()) {
            return;
        }

        for (ProfileMPWebView mView : mViews) {
            mView.onMerged(merged);
        }

        mViewCommands.afterApply(command);
    }


    public class OnMergedCommand extends ViewCommand<ProfileMPWebView> {

        /**
         * Stored as a primitive, so a replay would pass exactly the value given at call time.
         */
        public final boolean merged;


        OnMergedCommand(boolean merged) {
            super("onMerged", SkipStrategy.class);
            this.merged = merged;
        }


        @Override
        public void apply(ProfileMPWebView mView) {
            mView.onMerged(merged);
        }
    }
}
