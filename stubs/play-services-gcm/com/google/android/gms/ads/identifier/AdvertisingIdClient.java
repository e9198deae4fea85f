/*
 * Stand-in for Google Play services GCM, Instance ID and advertising id (play-services-gcm, -iid,
 * -ads-identifier of the support-library generation, not served by the registries): small working
 * replacement written from its callers (GCMGcmListenerService, GCMInstanceIDListenerService,
 * GCMRegistrationIntentService, SplashScreen).
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

/** The user has limited ad tracking: the id is all zeros, as Play services gives it then. */
public class AdvertisingIdClient {

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }
}
