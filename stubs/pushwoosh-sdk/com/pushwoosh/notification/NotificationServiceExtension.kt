// Stand-in for the Pushwoosh SDK (core, FCM helper and notification extension): small working replacement
// written from its callers. No server is called: registration succeeds with a per-install hwid.
package com.pushwoosh.notification

import android.content.Context

/** Hooks of the app into the handling of a push; the SDK gives it the application context. */
abstract class NotificationServiceExtension {

    protected var applicationContext: Context? = null
        private set

    fun attach(context: Context) {
        applicationContext = context.applicationContext
    }

    /** Called by the SDK for a message the user opened. */
    fun handleMessage(message: PushMessage) {
        startActivityForPushMessage(message)
    }

    protected open fun startActivityForPushMessage(message: PushMessage?) {}

    protected open fun preHandleNotificationsWithUrl(): Boolean = true
}
