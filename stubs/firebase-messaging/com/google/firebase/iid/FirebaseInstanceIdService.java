// Stand-in for FirebaseInstanceIdService (gone from every AndroidX firebase-iid): small working replacement
// written from its callers. A new token reaches FirebaseMessagingService.onNewToken; this keeps it as the device's
// token (which FirebaseInstanceId.getToken() then gives) and hands on to onTokenRefresh, as the old service was told.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        FirebaseMessaging.getInstance().token(token);
        onTokenRefresh();
    }

    public void onTokenRefresh() {
    }
}
