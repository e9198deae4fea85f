/*
 * Plants a debug logging tree for debug or internal builds and does nothing for other builds.
 * Events are never forwarded, because trackEvent keeps its empty default.
 */
package com.allatia.tviz2x45.data.model.analytics

import android.app.Application

import com.allatia.tviz2x45.logging.ErrorLogger

import com.allatia.tviz2x45.domain.repository.AppInfoRepository

class TimberAnalytics: Analytics {
    override val analyticType: AnalyticsType
        get() = AnalyticsType.TIMBER

    override fun initialize(application: Application, appInfoRepository: AppInfoRepository) {
        when {
            appInfoRepository.isDebug || appInfoRepository.isInternal -> ErrorLogger.plant(ErrorLogger.DebugTree())
            else -> {
                // disabled
            }
        }
    }
}
