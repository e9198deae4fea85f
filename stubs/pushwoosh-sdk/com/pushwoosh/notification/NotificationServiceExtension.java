// Stand-in for the Pushwoosh SDK (core, FCM helper and notification extension): small working replacement
// written from its callers. No server is called: registration succeeds with a per-install hwid.
package com.pushwoosh.notification;

import android.content.Context;

/** Hooks of the app into the handling of a push; the SDK gives it the application context. */
public abstract class NotificationServiceExtension {
    private Context applicationContext;

    public final void attach(Context context) {
        applicationContext = context.getApplicationContext();
    }

    protected Context getApplicationContext() {
        return applicationContext;
    }

    /** Called by the SDK for a message the user opened. */
    public final void handleMessage(PushMessage message) {
        startActivityForPushMessage(message);
    }

    protected void startActivityForPushMessage(PushMessage message) {
    }

    protected boolean preHandleNotificationsWithUrl() {
        return true;
    }
}
