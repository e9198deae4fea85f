// Stand-in for Firebase Analytics and Crashlytics (and the ktx Firebase entry): small working replacement
// written from its callers. Nothing is sent: events are kept in memory while collection is on.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor() {

    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    internal companion object {
        val instance = FirebaseCrashlytics()
    }
}
