/*
 * Stands between a presenter and its PassMediaView screens. Each view method wraps its call and
 * arguments in a ViewCommand and hands it to the mViewCommands queue. It then calls the same
 * method on every view in mViews and reports the command back to the queue. All ten commands use
 * SkipStrategy, so a call made while no view is attached reaches no one and is not kept for a view
 * that attaches later. The inner command classes hold the arguments in final fields and repeat the
 * call through apply when the queue replays them.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse;
import ru.zenrovik.android.models.mediapass.MediaPassInfoResponse;

/**
 * Implements the view interface itself, so a presenter can call it exactly like a view; the
 * attached views and the command queue come from MvpViewState.
 */
public class PassMediaView$$State extends MvpViewState<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView> implements ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView
{
    /**
     * Every method below follows the same order: build the command, let the queue see it before
     * any view check, stop if nothing is attached, call each view in turn, then report the applied
     * command.
     */
    @Override
    public void onStartRegister() {
        // A fresh command object is created on each call, even when no view will receive it.
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnStartRegisterCommand onStartRegisterCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnStartRegisterCommand();
        // beforeApply runs even with no view attached; this is where a strategy would store a
        // command for views that attach later.
        mViewCommands.beforeApply(onStartRegisterCommand);

        // With no views the method returns before afterApply, so the queue only hears about
        // applied commands when views actually got the call.
        if (hasNotView()) {
            return;
        }

        // Views are called directly in attach order, not through the command's apply method.
        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onStartRegister();
        }

        // afterApply comes only after every view has run, so the strategy sees the command as
        // delivered.
        mViewCommands.afterApply(onStartRegisterCommand);
    }

    // Начало регистрации
    public class OnStartRegisterCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        OnStartRegisterCommand() {
            // The first argument is the command's tag, here the name of the view method. The
            // second picks the strategy class the queue uses for it.
            super("onStartRegister", SkipStrategy.class);
        }

        /**
         * Used when the queue replays the command to a view; it makes the same call the outer
         * method made directly.
         */
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onStartRegister();
        }
    }

    /**
     * Same flow with one argument: the response is captured in the command, and the same reference
     * is passed to each attached view.
     */
    @Override
    public void onRegistered(ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse result) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnRegisteredCommand onRegisteredCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnRegisteredCommand(result);
        mViewCommands.beforeApply(onRegisteredCommand);

        if (hasNotView()) {
            return;
        }

        // Each view is called synchronously on the caller's thread. An exception thrown by one
        // view stops the loop before later views and before afterApply.
        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onRegistered(result);
        }

        mViewCommands.afterApply(onRegisteredCommand);
    }

    // Ответ об успешной регистрации
    public class OnRegisteredCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        /**
         * Holds the reference passed to onRegistered so apply can repeat the call later; the
         * object itself is not copied.
         */
        public final ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse result;
        OnRegisteredCommand(ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse result) {
            super("onRegistered", SkipStrategy.class);
            // Stored at construction, before the command reaches the queue, so a replay always
            // uses the original argument.
            this.result = result;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onRegistered(result);
        }
    }

    /**
     * Registration error path. The ErrorItem reference goes unchanged to every attached view; a
     * null is passed through as it is.
     */
    @Override
    public void onRegisterError(ru.zenrovik.android.models.V2.ErrorItem error) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnRegisterErrorCommand onRegisterErrorCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnRegisterErrorCommand(error);
        mViewCommands.beforeApply(onRegisterErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onRegisterError(error);
        }

        mViewCommands.afterApply(onRegisterErrorCommand);
    }

    // Ошибка регистрации
    public class OnRegisterErrorCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        public final ru.zenrovik.android.models.V2.ErrorItem error;
        OnRegisterErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error) {
            super("onRegisterError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onRegisterError(error);
        }
    }

    /**
     * Form errors carry a Form_error instead of an ErrorItem, but the routing is the same as for
     * the other error methods.
     */
    @Override
    public void onErrorForm(ru.zenrovik.android.models.V2.Form_error error) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnErrorFormCommand onErrorFormCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnErrorFormCommand(error);
        mViewCommands.beforeApply(onErrorFormCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onErrorForm(error);
        }

        mViewCommands.afterApply(onErrorFormCommand);
    }

    // Ошибка формы
    public class OnErrorFormCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        public final ru.zenrovik.android.models.V2.Form_error error;
        OnErrorFormCommand(ru.zenrovik.android.models.V2.Form_error error) {
            super("onErrorForm", SkipStrategy.class);
            // Kept so a replayed command delivers the same form error object.
            this.error = error;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onErrorForm(error);
        }
    }

    /**
     * General error path. It shares the ErrorItem type with onRegisterError but is a separate
     * command with its own tag and its own view method.
     */
    @Override
    public void onError(ru.zenrovik.android.models.V2.ErrorItem error) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnErrorCommand onErrorCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnErrorCommand(error);
        mViewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onError(error);
        }

        mViewCommands.afterApply(onErrorCommand);
    }

    // Ошибка
    public class OnErrorCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        public final ru.zenrovik.android.models.V2.ErrorItem error;
        OnErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error) {
            super("onError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onError(error);
        }
    }

    /**
     * A no-argument command like onStartRegister. Nothing is stored in it, so all instances behave
     * the same.
     */
    @Override
    public void onNetworkError() {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnNetworkErrorCommand onNetworkErrorCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnNetworkErrorCommand();
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onNetworkError();
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    // Ошибка сети
    public class OnNetworkErrorCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        OnNetworkErrorCommand() {
            super("onNetworkError", SkipStrategy.class);
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onNetworkError();
        }
    }

    /**
     * The parameter is named result here, but the command stores it in a field named info; both
     * refer to the same object.
     */
    @Override
    public void onMediaPassInfo(ru.zenrovik.android.models.mediapass.MediaPassInfoResponse result) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnMediaPassInfoCommand onMediaPassInfoCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnMediaPassInfoCommand(result);
        mViewCommands.beforeApply(onMediaPassInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onMediaPassInfo(result);
        }

        mViewCommands.afterApply(onMediaPassInfoCommand);
    }

    // Ответ с информацией о медиапассе.
    public class OnMediaPassInfoCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        /**
         * Named info to match the interface parameter; apply passes it to onMediaPassInfo.
         */
        public final ru.zenrovik.android.models.mediapass.MediaPassInfoResponse info;
        OnMediaPassInfoCommand(ru.zenrovik.android.models.mediapass.MediaPassInfoResponse info) {
            super("onMediaPassInfo", SkipStrategy.class);
            this.info = info;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onMediaPassInfo(info);
        }
    }

    /**
     * Error from loading media pass info. It is routed like the other ErrorItem commands, under
     * the tag onMediaPassInfoError.
     */
    @Override
    public void onMediaPassInfoError(ru.zenrovik.android.models.V2.ErrorItem error) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnMediaPassInfoErrorCommand onMediaPassInfoErrorCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnMediaPassInfoErrorCommand(error);
        mViewCommands.beforeApply(onMediaPassInfoErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onMediaPassInfoError(error);
        }

        mViewCommands.afterApply(onMediaPassInfoErrorCommand);
    }

    // Ошибка загрузки информации о медиапассе.
    public class OnMediaPassInfoErrorCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        public final ru.zenrovik.android.models.V2.ErrorItem error;
        OnMediaPassInfoErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error) {
            super("onMediaPassInfoError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onMediaPassInfoError(error);
        }
    }

    /**
     * Update error path, with the same one-argument flow as onRegisterError.
     */
    @Override
    public void onUpdateError(ru.zenrovik.android.models.V2.ErrorItem error) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnUpdateErrorCommand onUpdateErrorCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnUpdateErrorCommand(error);
        mViewCommands.beforeApply(onUpdateErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onUpdateError(error);
        }

        mViewCommands.afterApply(onUpdateErrorCommand);
    }

    // Ошибка обновления.
    public class OnUpdateErrorCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        public final ru.zenrovik.android.models.V2.ErrorItem error;
        OnUpdateErrorCommand(ru.zenrovik.android.models.V2.ErrorItem error) {
            super("onUpdateError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onUpdateError(error);
        }
    }

    /**
     * Delivers a UserInfo. The interface calls the parameter user and this class calls it result,
     * which does not change behaviour.
     */
    @Override
    public void onLoadData(ru.zenrovik.android.models.V2.UserInfo result) {
        ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnLoadDataCommand onLoadDataCommand
                = new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView$$State.OnLoadDataCommand(result);
        mViewCommands.beforeApply(onLoadDataCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView view : mViews) {
            view.onLoadData(result);
        }

        mViewCommands.afterApply(onLoadDataCommand);
    }

    // Загрузка данных пользователя
    public class OnLoadDataCommand extends ViewCommand<ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView>{
        /**
         * The same UserInfo reference the presenter passed, kept for replay through apply.
         */
        public final ru.zenrovik.android.models.V2.UserInfo result;
        OnLoadDataCommand(ru.zenrovik.android.models.V2.UserInfo result) {
            super("onLoadData", SkipStrategy.class);
            this.result = result;
        }
        @Override
        public void apply(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaView mvpView) {
            mvpView.onLoadData(result);
        }
    }
}
