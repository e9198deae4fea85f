/*
 * Sends analytics events to the configured providers and, when logging or debug is on, to the
 * error log. initialize() sets up each provider and hooks session changes so the once-per-screen
 * record is cleared. trackEvent() runs on a background coroutine, where each event is decorated,
 * then passed to the providers it targets, then optionally logged. trackScreenOnce() builds on
 * trackEvent() using the helper's current screen.
 */
package com.allatia.tviz2x45.managers.analytics

import android.app.Application
import com.allatia.tviz2x45.data.model.analytics.Analytics
import com.allatia.tviz2x45.data.model.analytics.AppCenterAnalytics
import com.allatia.tviz2x45.data.model.analytics.AppMetricaAnalytics
import com.allatia.tviz2x45.data.model.analytics.AppsFlyerAnalytics
import com.allatia.tviz2x45.data.model.analytics.FirebaseAnalytics
import com.allatia.tviz2x45.data.model.analytics.TimberAnalytics
import com.allatia.tviz2x45.data.model.analytics.decorators.BaseEventDecorator
import com.allatia.tviz2x45.data.model.analytics.decorators.CurrentScreenDecorator
import com.allatia.tviz2x45.data.model.analytics.decorators.GlobalParamsDecorator
import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent
import com.allatia.tviz2x45.data.model.analytics.events.MatchScrollEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.domain.repository.AppInfoRepository

class AnalyticsManager(
    private val application: Application,
    private val appInfoRepository: AppInfoRepository,
    private val sessionHelper: SessionHelper,
    private val appInfoHelper: AnalyticsAppInfoHelper
) {

    /**
     * Providers are initialized and receive events in this order; an event reaches only those
     * whose analyticType is in event.types.
     */
    private val analyticsList: List<Analytics> = listOf(
        FirebaseAnalytics(),
        TimberAnalytics(),
        AppCenterAnalytics(),
        AppMetricaAnalytics(),
        AppsFlyerAnalytics(application),
    )

    private val mutex = Mutex()
    /**
     * Decorators run in this order, so GlobalParamsDecorator runs before CurrentScreenDecorator on
     * the same event.
     */
    private val decorators: List<BaseEventDecorator> = listOf(
        GlobalParamsDecorator(sessionHelper, appInfoHelper),
        CurrentScreenDecorator(appInfoHelper)
    )
    /**
     * Screen names already sent by trackScreenOnce() in the current session.
     */
    private val trackedScreens = mutableListOf<String>()

    fun initialize() {
        analyticsList.forEach { it.initialize(application, appInfoRepository) }
        // Before initialize() runs, a session change leaves this list untouched.
        sessionHelper.sessionChangeListener = {
            trackedScreens.clear()
        }
    }

    private suspend fun decorateEvent(event: BaseAnalyticsEvent) {
        decorators.forEach {
            // A decorator runs only if the event lists its type, so each event opts in per
            // decorator.
            if (event.decorators.contains(it.type)) {
                it.decorate(event)
            }
        }
    }

    private fun logEvent(event: BaseAnalyticsEvent) {
        val logMessage = buildString {
            append("Analytics event")
            append("\n***************************************************\n\n")
            append("\nEvent: \n")
            append(event.eventName.title)
            append("\n------------------------\n\n")
            append("Params: \n")
            event.eventParams.keySet().forEach {
                append(it)
                append(": ")
                append(event.eventParams[it])
                append("\n")
            }
            append("")
            append("------------------------\n\n")
            append("***************************************************\n\n")
        }
        ErrorLogger.log(logMessage)
    }

    fun trackEvent(vararg events: BaseAnalyticsEvent) {
        // Each call starts its own coroutine and returns at once; the mutex keeps one call's
        // events from interleaving with another's.
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                events.forEach { event ->
                    decorateEvent(event)
                    // Decoration happens before this check, so params are filled even when
                    // analytics is off and the event is only logged.
                    if (appInfoRepository.isAnalyticsEnabled()) {
                        analyticsList.forEach { analytics ->
                            if (event.types.contains(analytics.analyticType)) {
                                analytics.trackEvent(event)
                            }
                        }
                    }
                    // Logging is independent of the analytics flag, so an event can be logged
                    // without being sent.
                    if (appInfoRepository.isLogEnabled() || appInfoRepository.isDebugEnabled()) {
                        logEvent(event)
                    }
                }
            }
        }
    }

    // Sends the scroll event once per screen; the list is reset when a new session starts.
    fun trackScreenOnce() {
        // If no current screen is known, nothing is sent and nothing is recorded.
        appInfoHelper.getCurrentScreen()?.let { trackedScreen ->
            if (!trackedScreens.contains(trackedScreen)) {
                trackEvent(MatchScrollEvent())
                // The screen is recorded right after the event is queued, not after it is
                // delivered.
                trackedScreens.add(trackedScreen)
            }
        }
    }

}
