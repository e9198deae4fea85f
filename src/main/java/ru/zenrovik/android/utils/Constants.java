/*
 * Reads this app's own package info from the package manager and returns its version code and
 * version name. When the lookup fails, the code falls back to 0 and the name to an empty string.
 */
package ru.zenrovik.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the package manager reports it.
 */
public class Constants {

    public static int getAppBuildVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getAppBuildVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    /**
     * Flags 0 ask for the basic package info only; a NameNotFoundException is logged and becomes
     * null, which each getter turns into its fallback.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
