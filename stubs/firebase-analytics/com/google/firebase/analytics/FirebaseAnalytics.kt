// Stand-in for Firebase Analytics and Crashlytics (and the ktx Firebase entry): small working replacement
// written from its callers. Nothing is sent: events are kept in memory while collection is on.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    private var collectionEnabled = false
    private val events = mutableListOf<Pair<String, Bundle?>>()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events.add(name to params)
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
