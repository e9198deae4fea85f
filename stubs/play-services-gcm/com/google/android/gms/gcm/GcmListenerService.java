/*
 * Stand-in for Google Play services GCM, Instance ID and advertising id (play-services-gcm, -iid,
 * -ads-identifier of the support-library generation, not served by the registries): small working
 * replacement written from its callers (GCMGcmListenerService, GCMInstanceIDListenerService,
 * GCMRegistrationIntentService, SplashScreen).
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Receives the push message intents (com.google.android.c2dm.intent.RECEIVE) delivered to the
 * service: the sender comes in the extra "from", the rest of the extras are the message data.
 */
public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            Bundle data = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
