package com.allatia.tviz2x45.pluginframework

import com.allatia.tviz2x45.managers.analytics.AnalyticsAppInfoHelper
import com.allatia.tviz2x45.managers.analytics.ScreenViewHelper
import com.allatia.tviz2x45.data.model.analytics.events.ScreenViewEvent
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.plugins.Plugin
import com.allatia.tviz2x45.presentation.plugins.PluginEvent

/**
 * Трекинг аналитики открытия экрана
 *
 * @property analyticsManager Менеджер аналитики
 * @property analyticsAppInfoHelper Добавляет информацию об открываемом экране
 * @property screenViewHelper Помогает отправлять событие просмотра экрана
 */
class AnalyticsPlugin(
    private val analyticsManager: AnalyticsManager,
    private val analyticsAppInfoHelper: AnalyticsAppInfoHelper,
    private val screenViewHelper: ScreenViewHelper
) : Plugin {

    /**
     * Read on every Resumed event, so a later setScreenNameAction call affects all following
     * resumes.
     */
    private var getScreenNameAction: () -> String = { "" }

    override fun onEvent(event: PluginEvent) {
        when (event) {
            is PluginEvent.Resumed -> {
                // A pending screen view takes priority. When one is sent, no new ScreenViewEvent
                // is built for this resume.
                if (screenViewHelper.isPending()) {
                    screenViewHelper.sendPending()
                } else {
                    // The action's result only decides whether to track. The event itself takes
                    // its source and screen from analyticsAppInfoHelper.
                    if (analyticsAppInfoHelper.shouldTrack(getScreenNameAction())) {
                        analyticsManager.trackEvent(
                            ScreenViewEvent(
                                analyticsAppInfoHelper.getPreviousScreen(),
                                analyticsAppInfoHelper.getScreenClass()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Устанавливает функцию, результат которой определяет,
     * нужно ли отправлять событие просмотра экрана в аналитику.
     * */
    fun setScreenNameAction(action: () -> String) {
        getScreenNameAction = action
    }
}
