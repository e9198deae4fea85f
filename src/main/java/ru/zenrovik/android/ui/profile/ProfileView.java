/*
 * Lists the calls a presenter can make on the profile screen: load start and stop, loaded or saved
 * user data, general, avatar and form errors, and a merge result.
 */
package ru.zenrovik.android.ui.profile;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy here sets the default for every method.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProfileView extends BaseView {
    void onStartLoad();

    void onLoadData(UserInfo result);

    void onStopLoadLoad();

    void onError(ErrorItem error);

    void onErrorUpdateAvatar(ErrorItem error);

    void onProfileSaved(UserInfo result);

    void onErrorForm(Form_error error);

    void onMerged(boolean merged);
}
