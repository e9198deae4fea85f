/*
 * Contract for one analytics backend: a type tag, a one-time setup from the app and build flags,
 * and event forwarding.
 */
package com.allatia.tviz2x45.data.model.analytics

import android.app.Application

import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent

import com.allatia.tviz2x45.domain.repository.AppInfoRepository

interface Analytics {
    val analyticType: AnalyticsType

    fun initialize(application: Application, appInfoRepository: AppInfoRepository)

    /**
     * The empty default lets setup-only backends ignore events.
     */
    fun trackEvent(event: BaseAnalyticsEvent) {}
}
