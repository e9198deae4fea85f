/*
 * Lists the calls the presenter makes on the email screen: registration started, success with the
 * server response, a form error, a general error and no network. The SkipStrategy on the interface
 * applies to all five.
 */
package ru.zenrovik.android.ui.auth.email;

import androidx.annotation.Nullable;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface AuthEmailView extends BaseView {
    void onStartRegister();

    void onRegistered(RegisterResponse result);

    void onErrorForm(@Nullable Form_error error);

    void onError(@Nullable ErrorItem error);

    void onNetworkError();
}
