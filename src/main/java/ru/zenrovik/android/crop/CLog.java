/*
 * Routes crop-package error and debug messages, optionally with a throwable, to the Android log
 * under one fixed tag.
 */
package ru.zenrovik.android.crop;

import android.util.Log;

class CLog {

    private static final String TAG = "android-crop";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable err) {
        Log.e(TAG, msg, err);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

}
