/*
 * Starts the App Center SDK with its analytics and crash modules only for internal or beta builds,
 * picking a different app id from string resources for each. Events are not forwarded, because
 * trackEvent keeps the interface's empty default.
 */
package com.allatia.tviz2x45.data.model.analytics

import android.app.Application

import com.microsoft.appcenter.AppCenter

import com.microsoft.appcenter.crashes.Crashes
import com.allatia.tviz2x45.R

import com.allatia.tviz2x45.domain.repository.AppInfoRepository

class AppCenterAnalytics : Analytics {
    override val analyticType: AnalyticsType
        get() = AnalyticsType.APP_CENTER

    override fun initialize(application: Application, appInfoRepository: AppInfoRepository) {
        // isInternal is checked first, so a build flagged both internal and beta uses the internal
        // app id. A build with neither flag never starts App Center.
        when {
            appInfoRepository.isInternal -> {
                // The SDK's Analytics class is fully qualified because this package's own
                // Analytics interface has the same simple name.
                AppCenter.start(
                    application,
                    application.getString(R.string.app_center_internal_app_id),
                    com.microsoft.appcenter.analytics.Analytics::class.java,
                    Crashes::class.java
                )
            }
            appInfoRepository.isBeta -> {
                AppCenter.start(
                    application,
                    application.getString(R.string.app_center_beta_app_id),
                    com.microsoft.appcenter.analytics.Analytics::class.java,
                    Crashes::class.java
                )
            }
            else -> {
                // disabled
            }
        }
    }
}
