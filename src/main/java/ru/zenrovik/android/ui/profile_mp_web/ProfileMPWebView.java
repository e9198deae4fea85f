/*
 * Contract that the presenter uses to report loading progress, user data results, several kinds of
 * error and a merge outcome to the screen.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Declaring SkipStrategy on the interface applies it to every method, which is why each command in
 * ProfileMPWebView$$State uses it.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProfileMPWebView extends BaseView {


    void onStartLoad();


    void onLoadData(UserInfo result);


    void onStopLoadLoad();


    void onError(ErrorItem error);


    void onErrorUpdateAvatar(ErrorItem error);


    void onProfileSaved(UserInfo result);


    void onErrorForm(Form_error error);


    void onMerged(boolean merged);

}
