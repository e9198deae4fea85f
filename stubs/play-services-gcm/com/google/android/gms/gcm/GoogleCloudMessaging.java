/*
 * Stand-in for Google Play services GCM, Instance ID and advertising id (play-services-gcm, -iid,
 * -ads-identifier of the support-library generation, not served by the registries): small working
 * replacement written from its callers (GCMGcmListenerService, GCMInstanceIDListenerService,
 * GCMRegistrationIntentService, SplashScreen).
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
