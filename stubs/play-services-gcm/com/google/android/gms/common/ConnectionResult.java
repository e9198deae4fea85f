/*
 * Stand-in for Google Play services availability (play-services-base): small working replacement written
 * from its caller (UtilsMethods.checkPlayServices). The served library answers SERVICE_MISSING wherever
 * the Play services app is absent, which shuts the push registration off; this one answers as a device
 * that has them.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
