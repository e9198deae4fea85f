// Stand-in for Firebase Analytics and Crashlytics (and the ktx Firebase entry): small working replacement
// written from its callers. Nothing is sent: events are kept in memory while collection is on.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
