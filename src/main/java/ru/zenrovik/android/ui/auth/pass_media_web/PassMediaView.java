/*
 * Declares the callbacks a presenter sends to the registration and media pass screen: registration
 * start, success and failures, media pass info, and user data.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse;
import ru.zenrovik.android.models.mediapass.MediaPassInfoResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy set at class level applies to every method; the state class repeats it for each
 * command.
 */
@StateStrategyType(SkipStrategy.class)
public interface PassMediaView extends BaseView{

    void onStartRegister();

    void onRegistered(AuthorizationPassMediaResponse response);
    /**
     * onRegisterError and onError take the same ErrorItem type but stay separate callbacks.
     */
    void onRegisterError(ErrorItem error);
    void onErrorForm(Form_error error);
    void onError(ErrorItem error);
    void onNetworkError();

    void onMediaPassInfo(MediaPassInfoResponse info);
    void onMediaPassInfoError(ErrorItem error);

    void onUpdateError(ErrorItem error);
    /**
     * Delivers loaded user data to the screen.
     */
    void onLoadData(UserInfo user);

}
