/*
 * On release builds only, activates the AppMetrica SDK with an API key from string resources and
 * turns on its automatic activity tracking.
 */
package com.allatia.tviz2x45.data.model.analytics

import android.app.Application

import com.allatia.tviz2x45.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import com.allatia.tviz2x45.domain.repository.AppInfoRepository

class AppMetricaAnalytics: Analytics {
    override val analyticType: AnalyticsType
        get() = AnalyticsType.APP_METRICA

    override fun initialize(application: Application, appInfoRepository: AppInfoRepository) {
        // Non-release builds skip activation entirely.
        if (appInfoRepository.isRelease) {
            val metricaApiKey = application.getString(R.string.app_metrica_api_key)
            val metricaConfig = YandexMetricaConfig
                .newConfigBuilder(metricaApiKey)
                .build()
            YandexMetrica.activate(application, metricaConfig)
            // trackEvent keeps the interface's empty default, so AppMetrica gets only what its SDK
            // records by itself.
            YandexMetrica.enableActivityAutoTracking(application)
        }
    }
}
