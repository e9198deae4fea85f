/*
 * Stands between a presenter and the views attached to it: each ProfileView call is wrapped in a
 * command object, passed to the inherited command queue, then forwarded to every view in mViews.
 * Every command is built with SkipStrategy, so the queue keeps none of them, and a view that
 * attaches later, for example after a screen rotation, gets no replay of earlier loads, errors or
 * saves. Each method takes the same steps in the same order: build the command, beforeApply, stop
 * if no view is attached, call each view, then afterApply. The inner command classes hold the
 * call's argument so apply can repeat that call on a single view.
 */
package ru.zenrovik.android.ui.profile;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;

public class ProfileView$$State extends MvpViewState<ru.zenrovik.android.ui.profile.ProfileView> implements ru.zenrovik.android.ui.profile.ProfileView
{


    @Override
    public void onStartLoad()
    {
        // The command is built even when no view is attached, because the queue's strategy has to
        // see every call in beforeApply whatever happens next.
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnStartLoadCommand onStartLoadCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnStartLoadCommand();
        // With SkipStrategy this step leaves the queue unchanged, so nothing is stored for later
        // replay.
        mViewCommands.beforeApply(onStartLoadCommand);

        // With no view attached the call is dropped here and afterApply is never reached; since
        // the queue stored nothing, the call is lost for good.
        if (hasNotView())
        {
            return;
        }
        // Every attached view gets the same call in turn, with the same arguments.
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onStartLoad();
        }

        // Runs only after all views were called, so the strategy acts on a delivered command;
        // SkipStrategy does nothing at this step either.
        mViewCommands.afterApply(onStartLoadCommand);
    }

    @Override
    public void onLoadData(UserInfo result)
    {
        // The UserInfo reference is kept in the command so apply passes the same object; a null
        // result is passed on unchanged.
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnLoadDataCommand onLoadDataCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    @Override
    public void onStopLoadLoad()
    {
        // Same steps as onStartLoad, with no argument to store.
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnStopLoadLoadCommand onStopLoadLoadCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnStopLoadLoadCommand();
        mViewCommands.beforeApply(onStopLoadLoadCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onStopLoadLoad();
        }

        mViewCommands.afterApply(onStopLoadLoadCommand);
    }

    @Override
    public void onError(ErrorItem error)
    {
        // onError and onErrorUpdateAvatar take the same ErrorItem type but use separate command
        // classes, so each reapplies to its own view method.
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnErrorCommand onErrorCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void onErrorUpdateAvatar(ErrorItem error)
    {
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnErrorUpdateAvatarCommand onErrorUpdateAvatarCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnErrorUpdateAvatarCommand(error);
        mViewCommands.beforeApply(onErrorUpdateAvatarCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onErrorUpdateAvatar(error);
        }

        mViewCommands.afterApply(onErrorUpdateAvatarCommand);
    }

    @Override
    public void onProfileSaved(UserInfo result)
    {
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnProfileSavedCommand onProfileSavedCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnProfileSavedCommand(result);
        mViewCommands.beforeApply(onProfileSavedCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onProfileSaved(result);
        }

        mViewCommands.afterApply(onProfileSavedCommand);
    }

    @Override
    public void onErrorForm(Form_error error)
    {
        // The Form_error is stored as given; views receive it with no null check.
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnErrorFormCommand onErrorFormCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnErrorFormCommand(error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onErrorForm(error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    @Override
    public void onMerged(boolean merged)
    {
        // The boolean is captured by value, so the command keeps the flag as it was at call time.
        ru.zenrovik.android.ui.profile.ProfileView$$State.OnMergedCommand onMergedCommand = new ru.zenrovik.android.ui.profile.ProfileView$$State.OnMergedCommand(merged);
        mViewCommands.beforeApply(onMergedCommand);

        if (hasNotView())
        {
            return;
        }
        for (ru.zenrovik.android.ui.profile.ProfileView view : mViews)
        {
            view.onMerged(merged);
        }

        mViewCommands.afterApply(onMergedCommand);
    }

    /**
     * Command with no payload: apply repeats onStartLoad on the view it is given. The first super
     * argument is the command's tag, and SkipStrategy is passed so each command carries its
     * strategy itself.
     */
    public class OnStartLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        OnStartLoadCommand()
        {
            super("onStartLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onStartLoad();
        }
    }

    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        /**
         * Public and final, so the payload is fixed once the command is built.
         */
        public final UserInfo result;

        OnLoadDataCommand(UserInfo result)
        {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onLoadData(result);
        }
    }

    /**
     * Mirrors OnStartLoadCommand for onStopLoadLoad, again with no payload.
     */
    public class OnStopLoadLoadCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        OnStopLoadLoadCommand()
        {
            super("onStopLoadLoad", SkipStrategy.class);
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onStopLoadLoad();
        }
    }

    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        public final ErrorItem error;

        OnErrorCommand(ErrorItem error)
        {
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onError(error);
        }
    }

    /**
     * Holds the avatar error apart from OnErrorCommand; apply calls onErrorUpdateAvatar only.
     */
    public class OnErrorUpdateAvatarCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        public final ErrorItem error;

        OnErrorUpdateAvatarCommand(ErrorItem error)
        {
            super("onErrorUpdateAvatar", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onErrorUpdateAvatar(error);
        }
    }

    /**
     * Carries the saved UserInfo; apply reuses the stored reference rather than a new object.
     */
    public class OnProfileSavedCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        public final UserInfo result;

        OnProfileSavedCommand(UserInfo result)
        {
            super("onProfileSaved", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onProfileSaved(result);
        }
    }

    public class OnErrorFormCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        public final Form_error error;

        OnErrorFormCommand(Form_error error)
        {
            super("onErrorForm", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onErrorForm(error);
        }
    }

    /**
     * Stores the boolean result; apply repeats onMerged with that same value.
     */
    public class OnMergedCommand extends ViewCommand<ru.zenrovik.android.ui.profile.ProfileView>
    {
        public final boolean merged;

        OnMergedCommand(boolean merged)
        {
            super("onMerged", SkipStrategy.class);
            this.merged = merged;
        }

        @Override
        public void apply(ru.zenrovik.android.ui.profile.ProfileView mvpView)
        {
            mvpView.onMerged(merged);
        }
    }
}
