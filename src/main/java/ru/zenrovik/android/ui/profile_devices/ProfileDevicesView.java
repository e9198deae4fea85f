/*
 * Callbacks the devices presenter sends to the screen through the generated view state. Most of
 * them report load progress, loaded data, and the outcome of activating or deleting a device.
 */
package ru.zenrovik.android.ui.profile_devices;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.Device;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Applies SkipStrategy to every method, matching the generated commands, so none is replayed to a
 * view that attaches later.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProfileDevicesView extends BaseView {
    void onStartLoad();
    void onLoadData(ArrayList<Device> result); // Загрузил и отобразил
    void onStopLoadLoad();
    void onError(ErrorItem error); // ошибка
    void onError403(ErrorItem error); // неавторизованный дотуп
    void onNetworkError(); //нет сети
    void onBackRefresh();
    void onDeviceActivated();
    /**
     * Form_error carries field errors from a failed status; the ErrorItem overload gets body
     * errors and the default error.
     */
    void onDeviceActivateError(Form_error error);
    void onDeviceActivateError(ErrorItem error);
    void onDeviceDeleted();
    void onDeviceDeleteError(ErrorItem error);
}
