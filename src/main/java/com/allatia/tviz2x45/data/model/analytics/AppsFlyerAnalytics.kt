/*
 * Sends events to AppsFlyer. The SDK is initialized and started with a key from string resources
 * only on release builds. Each event's parameter Bundle is copied into a map and logged under the
 * event's title.
 */
package com.allatia.tviz2x45.data.model.analytics

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent

import com.allatia.tviz2x45.domain.repository.AppInfoRepository

class AppsFlyerAnalytics(
    private val context: Context
) : Analytics {
    /**
     * The SDK singleton is fetched at construction, before initialize runs.
     */
    private val appsFlyerAnalytics = AppsFlyerLib.getInstance()

    override val analyticType: AnalyticsType
        get() = AnalyticsType.APPS_FLYER

    override fun initialize(application: Application, appInfoRepository: AppInfoRepository) {
        if (appInfoRepository.isRelease) {
            // Passing null registers no conversion data listener.
            appsFlyerAnalytics.init(application.getString(R.string.appsflyer_key), null, application)
            appsFlyerAnalytics.start(application)
        }
    }

    override fun trackEvent(event: BaseAnalyticsEvent) {
        // The Bundle is copied key by key because logEvent takes a map. Values keep their runtime
        // types, and a null value is kept under its key.
        val eventValues: MutableMap<String, Any?> = HashMap()
        for (key in event.eventParams.keySet()) {
            eventValues[key] = event.eventParams[key]
        }
        appsFlyerAnalytics.logEvent(context, event.eventName.title, eventValues)
    }
}
