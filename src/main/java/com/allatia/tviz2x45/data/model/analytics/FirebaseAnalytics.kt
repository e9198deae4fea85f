/*
 * On release builds, initializes Firebase and enables analytics and Crashlytics collection. Each
 * event is logged under its title, with its parameter Bundle passed unchanged.
 */
package com.allatia.tviz2x45.data.model.analytics

import android.app.Application

import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent

import com.google.firebase.crashlytics.ktx.crashlytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import com.google.firebase.analytics.ktx.analytics

import com.allatia.tviz2x45.domain.repository.AppInfoRepository

class FirebaseAnalytics : Analytics {
    override val analyticType: AnalyticsType
        get() = AnalyticsType.FIREBASE

    override fun initialize(application: Application, appInfoRepository: AppInfoRepository) {
        if (appInfoRepository.isRelease) {
            Firebase.initialize(application)
            // Collection is switched on explicitly only here, and non-release builds never call
            // these setters.
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
            Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun trackEvent(event: BaseAnalyticsEvent) {
        // eventParams is passed as it is, so anything already put there, such as decorator output,
        // reaches Firebase unchanged.
        Firebase.analytics.logEvent(event.eventName.title, event.eventParams)
    }
}
