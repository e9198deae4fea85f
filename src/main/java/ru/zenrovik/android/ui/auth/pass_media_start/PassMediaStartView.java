/*
 * Events PassMediaStartPresenter sends to its start screen: registration began, the registration
 * result, form errors, a general error and no network.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.RegisterResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy applies to all five methods, so none of them is stored or replayed.
 */
@StateStrategyType(SkipStrategy.class)
public interface PassMediaStartView extends BaseView
{
    void onStartRegister();
    void onRegistered(RegisterResponse result);
    void onErrorForm(Form_error error);
    void onError(ErrorItem error);
    void onNetworkError();
}
