// Stand-in for Firebase Cloud Messaging (the served SDK starts talking to Google servers as soon as it is used):
// small working replacement written from its callers. No server is reached; the device token is made here.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The device's push token, the same one FirebaseMessaging.getToken() gives. */
    public String getToken() {
        return FirebaseMessaging.getInstance().token();
    }
}
