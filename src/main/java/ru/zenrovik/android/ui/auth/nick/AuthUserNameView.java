/*
 * Callbacks the user-name presenter sends to its screen: registration start, update result, form
 * errors, a general error and a network failure.
 */
package ru.zenrovik.android.ui.auth.nick;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UpdateUserNameResponse;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy set here is the default for every method, so none of these calls is kept or
 * replayed to a view that attaches later.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface AuthUserNameView extends BaseView {
    void onStartRegister();

    void onUpdateUserName(UpdateUserNameResponse result);

    void onErrorForm(Form_error error);

    void onError(ErrorItem error);

    void onNetworkError();
}
