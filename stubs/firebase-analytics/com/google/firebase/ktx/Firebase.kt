// Stand-in for Firebase Analytics and Crashlytics (and the ktx Firebase entry): small working replacement
// written from its callers. Nothing is sent: events are kept in memory while collection is on.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

/** The entry point of the Firebase Kotlin extensions. */
object Firebase

/** Starts the default Firebase app; null when the app has no Firebase options. */
fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
