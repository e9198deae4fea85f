/*
 * Stand-in for Google Play services GCM, Instance ID and advertising id (play-services-gcm, -iid,
 * -ads-identifier of the support-library generation, not served by the registries): small working
 * replacement written from its callers (GCMGcmListenerService, GCMInstanceIDListenerService,
 * GCMRegistrationIntentService, SplashScreen).
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

/** Hands out one token per sender and scope, made once on this device and kept. */
public class InstanceID {

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) {
        String key = authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
