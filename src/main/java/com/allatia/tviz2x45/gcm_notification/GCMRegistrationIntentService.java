/*
 * Runs on the IntentService worker thread. onHandleIntent fetches an instance ID token, offers it
 * to PushApi and writes it to private preferences only when registerPush returns true.
 * getRegistrationId reads that stored value back from any context.
 */
package com.allatia.tviz2x45.gcm_notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allatia.tviz2x45.rest.PushApi;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Gets the device's GCM token and registers it with the push server. The token is kept once the
 * server has taken it; getRegistrationId gives it ("" before that).
 */
public class GCMRegistrationIntentService extends IntentService {

    private static final String TAG = "GCMRegIntentService";
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * The writer in onHandleIntent and the reader in getRegistrationId share this file name and
     * key, so renaming either one loses a stored token.
     */
    private static final String PREFS = "gcm_registration";
    private static final String KEY_TOKEN = "token";

    public GCMRegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any failure while getting or registering the token is logged and swallowed, and the
        // previously stored token stays as it was.
        try {
            String token = InstanceID.getInstance(this).getToken(SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.d(TAG, "GCM token: " + token);
            if (PushApi.get.registerPush(token)) {
                // apply saves asynchronously. A token that the server rejects is never stored.
                getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get GCM token", e);
        }
    }

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
