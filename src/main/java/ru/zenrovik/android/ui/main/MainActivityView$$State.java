/*
 * Stands between the presenter and its views. Each view method builds a command and passes it to
 * the command store, whose strategy decides whether to keep it. If any view is attached, the
 * method is then called on every attached view and the command is reported as applied. Commands
 * marked with SkipStrategy are not kept, so a view that attaches later never sees them.
 * onChangeUser uses AddToEndSingleStrategy, so its latest command is kept and replayed.
 */
package ru.zenrovik.android.ui.main;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

@SuppressWarnings("all")
public class MainActivityView$$State extends MvpViewState<ru.zenrovik.android.ui.main.MainActivityView> implements ru.zenrovik.android.ui.main.MainActivityView {

    /**
     * Captures the UserInfo under the tag "onLoadData" so that apply can replay the call on a
     * view.
     */
    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.main.MainActivityView> {
        public final ru.zenrovik.android.models.V2.UserInfo result;
        OnLoadDataCommand(ru.zenrovik.android.models.V2.UserInfo response) {
            super("onLoadData", SkipStrategy.class);
            this.result = response;
        }

        public void apply(ru.zenrovik.android.ui.main.MainActivityView mvpView) {
            mvpView.onLoadData(result);
        }
    }

    public void onLoadData(ru.zenrovik.android.models.V2.UserInfo response) {
        OnLoadDataCommand onLoadDataCommand = new OnLoadDataCommand(response);
        // beforeApply runs before the view check, so the strategy's bookkeeping happens even when
        // no view is attached.
        mViewCommands.beforeApply(onLoadDataCommand);

        // With no view attached the method returns here; a skipped command is not stored, so this
        // call is lost.
        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.main.MainActivityView mvpView  : mViews) {
            mvpView.onLoadData(response);
        }

        // Reported only after every attached view has received the call, so the strategy can act
        // on a command that was delivered.
        mViewCommands.afterApply(onLoadDataCommand);
    }

    /**
     * Holds the same list reference the presenter passed in, so a later change to that list would
     * be seen on replay.
     */
    public class OnLoadSettingsCommand extends ViewCommand<ru.zenrovik.android.ui.main.MainActivityView> {
        public final java.util.ArrayList<ru.zenrovik.android.models.V2.EventSettings> result;
        OnLoadSettingsCommand(java.util.ArrayList<ru.zenrovik.android.models.V2.EventSettings> result) {
            super("onLoadSettings", SkipStrategy.class);
            this.result = result;
        }

        public void apply(ru.zenrovik.android.ui.main.MainActivityView mvpView) {
            mvpView.onLoadSettings(result);
        }
    }

    public void onLoadSettings(java.util.ArrayList<ru.zenrovik.android.models.V2.EventSettings> result) {
        OnLoadSettingsCommand onLoadSettingsCommand = new OnLoadSettingsCommand(result);
        mViewCommands.beforeApply(onLoadSettingsCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.main.MainActivityView mvpView  : mViews) {
            mvpView.onLoadSettings(result);
        }

        mViewCommands.afterApply(onLoadSettingsCommand);
    }

    /**
     * This command has no arguments, so the tag alone identifies it.
     */
    public class OnLoadSettingsErrorCommand extends ViewCommand<ru.zenrovik.android.ui.main.MainActivityView> {
        OnLoadSettingsErrorCommand() {
            super("onLoadSettingsError", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.main.MainActivityView mvpView) {
            mvpView.onLoadSettingsError();
        }
    }

    public void onLoadSettingsError() {
        OnLoadSettingsErrorCommand onLoadSettingsErrorCommand = new OnLoadSettingsErrorCommand();
        mViewCommands.beforeApply(onLoadSettingsErrorCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.main.MainActivityView mvpView  : mViews) {
            mvpView.onLoadSettingsError();
        }

        mViewCommands.afterApply(onLoadSettingsErrorCommand);
    }

    /**
     * Carries the critical flag exactly as the presenter passed it in.
     */
    public class OnNeedUpdateCommand extends ViewCommand<ru.zenrovik.android.ui.main.MainActivityView> {
        public final boolean critical;
        OnNeedUpdateCommand(boolean critical) {
            super("onNeedUpdate", SkipStrategy.class);
            this.critical = critical;
        }

        public void apply(ru.zenrovik.android.ui.main.MainActivityView mvpView) {
            mvpView.onNeedUpdate(critical);
        }
    }

    public void onNeedUpdate(boolean critical) {
        OnNeedUpdateCommand onNeedUpdateCommand = new OnNeedUpdateCommand(critical);
        mViewCommands.beforeApply(onNeedUpdateCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.main.MainActivityView mvpView  : mViews) {
            mvpView.onNeedUpdate(critical);
        }

        mViewCommands.afterApply(onNeedUpdateCommand);
    }

    public class ShowTermsDialogCommand extends ViewCommand<ru.zenrovik.android.ui.main.MainActivityView> {
        ShowTermsDialogCommand() {
            super("showTermsDialog", SkipStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.main.MainActivityView mvpView) {
            mvpView.showTermsDialog();
        }
    }

    public void showTermsDialog() {
        ShowTermsDialogCommand showTermsDialogCommand = new ShowTermsDialogCommand();
        mViewCommands.beforeApply(showTermsDialogCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.main.MainActivityView mvpView  : mViews) {
            mvpView.showTermsDialog();
        }

        mViewCommands.afterApply(showTermsDialogCommand);
    }

    /**
     * With AddToEndSingleStrategy, adding this command removes any earlier one with the same tag,
     * so at most one is held.
     */
    public class OnChangeUserCommand extends ViewCommand<ru.zenrovik.android.ui.main.MainActivityView> {
        OnChangeUserCommand() {
            super("onChangeUser", AddToEndSingleStrategy.class);
        }

        public void apply(ru.zenrovik.android.ui.main.MainActivityView mvpView) {
            mvpView.onChangeUser();
        }
    }

    /**
     * Example: two user changes while no view is attached leave one stored command, which runs
     * once when a view next attaches.
     */
    public void onChangeUser() {
        OnChangeUserCommand onChangeUserCommand = new OnChangeUserCommand();
        mViewCommands.beforeApply(onChangeUserCommand);

        if (hasNotView()) return;

        for(ru.zenrovik.android.ui.main.MainActivityView mvpView  : mViews) {
            mvpView.onChangeUser();
        }

        mViewCommands.afterApply(onChangeUserCommand);
    }
}
