/*
 * Declares the calls a push-notification settings screen receives: load start, loaded settings,
 * general and 403 load errors, toggle success and toggle failure with the affected value.
 */
package ru.zenrovik.android.ui.settings;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.EventSettings;
import ru.zenrovik.android.mvp.BaseView;

/**
 * Интерфейс View настроек пуш уведомлений
 */

@StateStrategyType(value = SkipStrategy.class)
public interface NotificationSettingView extends BaseView {
    void onStartLoad();

    void onLoadSettings(ArrayList<EventSettings> settings);

    void onLoadSettingsError(ErrorItem error);

    /**
     * Kept apart from onLoadSettingsError so a 403 failure can get its own handling.
     */
    void onLoadSettingsError403(ErrorItem error);

    void onToggle(String value);

    void onToggleError(ErrorItem error, String toggleValue);

}
