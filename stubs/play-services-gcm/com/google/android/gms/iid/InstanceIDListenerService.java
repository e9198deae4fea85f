/*
 * Stand-in for Google Play services GCM, Instance ID and advertising id (play-services-gcm, -iid,
 * -ads-identifier of the support-library generation, not served by the registries): small working
 * replacement written from its callers (GCMGcmListenerService, GCMInstanceIDListenerService,
 * GCMRegistrationIntentService, SplashScreen).
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Told by the intent com.google.android.gms.iid.InstanceID that the token must be fetched again. */
public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.gms.iid.InstanceID".equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
