package com.allatia.tviz2x45.analitycs;

import android.util.Log;

/**
 * Analytics events and screen views. No analytics service is wired in; the events go to the log.
 */
public class NewGA {

    private static final String TAG = "NewGA";

    public static void sendScreenName(String screenName) {
        Log.d(TAG, "screen " + screenName);
    }

    public static void sendAction(String category, String action) {
        sendAction(category, action, null);
    }

    public static void sendAction(String category, String action, String label) {
        Log.d(TAG, "event " + category + " / " + action + (label == null ? "" : " / " + label));
    }

    public static void sendAction(String category, String action, String label, long value) {
        Log.d(TAG, "event " + category + " / " + action + " / " + label + " = " + value);
    }
}
