package com.allatia.tviz2x45.data.model.analytics

import android.app.Application

import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent

import crashlytics.CrashlyticsAccess

import firebase.FirebaseEntry
import firebase.FirebaseInitializer

import firebaseanalytics.AnalyticsAccess

import repository.AppInfoRepository

class FirebaseAnalytics : Analytics {
    override val analyticType: AnalyticsType
        get() = AnalyticsType.FIREBASE

    override fun initialize(application: Application, appInfoRepository: AppInfoRepository) {
        val firebase = FirebaseEntry.INSTANCE

        // Firebase initialization and analytics and crash collection are turned on only for
        // release builds.
        if (appInfoRepository.isRelease) {
            FirebaseInitializer.initialize(firebase, application)
            AnalyticsAccess.analytics(firebase).setCollectionEnabled(true)
            CrashlyticsAccess.crashlytics(firebase).setCollectionEnabled(true)
        }
    }

    override fun trackEvent(event: BaseAnalyticsEvent) {
        // Logs on every build type; eventParams is passed as the event's Bundle unchanged.
        AnalyticsAccess.analytics(FirebaseEntry.INSTANCE).logEvent(event.eventName.title, event.eventParams)
    }
}
