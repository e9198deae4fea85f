/*
 * Declares the callbacks the smart-TV screen gets from its presenter: load start and stop, the
 * device list, general, 403 and network errors, and the results of activating and deleting a
 * device. The interface-level SkipStrategy applies to every method, so the generated state never
 * stores these calls for replay.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.SmartTVItem;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(SkipStrategy.class)
public interface ProfileSmartTVView extends BaseView{
    void onStartLoad();
    void onLoadData(ArrayList<SmartTVItem> result);
    void onStopLoadLoad();
    void onError(ErrorItem error);
    void onError403(ErrorItem error);
    void onNetworkError();
    void onBackRefresh();

    void onDeviceActivated();

    /**
     * Overloaded with an ErrorItem variant; the argument type decides which one the presenter
     * reaches.
     */
    void onDeviceActivateError(Form_error error);

    void onDeviceActivateError(ErrorItem error);

    void onDeviceDeleted();

    void onDeviceDeleteError(ErrorItem error);
}
