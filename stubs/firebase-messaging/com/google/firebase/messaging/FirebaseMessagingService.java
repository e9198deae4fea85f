// Stand-in for Firebase Cloud Messaging (the served SDK starts talking to Google servers as soon as it is used):
// small working replacement written from its callers. No server is reached; the device token is made here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's receiver of push messages and new tokens. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
