/*
 * Declares the callbacks through which a presenter reports loading progress, user data, errors,
 * and the outcomes of merge and device deletion to a screen; ProfileMPView$$State implements it to
 * forward each call.
 */
package ru.zenrovik.android.ui.profile_mp;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method, so none is replayed to a newly attached view.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProfileMPView extends BaseView {
    void onStartLoad();

    void onLoadData(UserInfo result);

    void onStopLoadLoad();

    void onError(ErrorItem error);
    void onErrorUpdateAvatar(ErrorItem error);


    void onProfileSaved(UserInfo result);

    void onErrorForm(Form_error form_error);

    void onMerged(boolean merged);

    void onDeviceDeleted();

    void onDeviceDeleteError(ErrorItem error);
}
