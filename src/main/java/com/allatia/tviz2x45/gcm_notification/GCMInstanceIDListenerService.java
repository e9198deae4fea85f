package com.allatia.tviz2x45.gcm_notification;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GCMInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    /**
     * Called if InstanceID token is updated; starts the registration service again.
     */
    @Override
    public void onTokenRefresh() {
        // Registration is run again through GCMRegistrationIntentService so the new token replaces
        // the old one.
        Intent intent = new Intent(this, GCMRegistrationIntentService.class);
        startService(intent);
    }

}
