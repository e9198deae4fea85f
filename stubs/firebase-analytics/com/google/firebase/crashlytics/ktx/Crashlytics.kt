// Stand-in for Firebase Analytics and Crashlytics (and the ktx Firebase entry): small working replacement
// written from its callers. Nothing is sent: events are kept in memory while collection is on.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance
