// Stand-in for Firebase Cloud Messaging (the served SDK starts talking to Google servers as soon as it is used):
// small working replacement written from its callers. No server is reached; the device token is made here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/** Keeps this device's push token and the topics it is subscribed to. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token = UUID.randomUUID().toString().replace("-", "");
    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public String token() {
        return token;
    }

    /** A refreshed token, as FCM hands it to the messaging service's onNewToken, becomes this device's token. */
    public void token(String token) {
        this.token = token;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
