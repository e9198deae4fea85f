/*
 * Lists the five callbacks a presenter sends this view: registration start, login result, form
 * error, general error and network failure.
 */
package ru.zenrovik.android.ui.auth.pincode;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Matches the SkipStrategy each command in AuthPincodeView$$State is built with.
 */
@StateStrategyType(SkipStrategy.class)
public interface AuthPincodeView extends BaseView{

    public void onStartRegister();

    public void onLogin(LoginResponse result);

    public void onErrorForm(Form_error error);

    public void onError(ErrorItem error);

    public void onNetworkError();
}
