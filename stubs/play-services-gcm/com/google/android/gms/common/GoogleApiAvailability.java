/*
 * Stand-in for Google Play services availability (play-services-base): small working replacement written
 * from its caller (UtilsMethods.checkPlayServices). The served library answers SERVICE_MISSING wherever
 * the Play services app is absent, which shuts the push registration off; this one answers as a device
 * that has them.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
