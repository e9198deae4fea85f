// Stand-in for FirebaseInstanceIdService (gone from every AndroidX firebase-iid): small working replacement
// written from its callers. A new token reaches FirebaseMessagingService.onNewToken; this hands it on to
// onTokenRefresh, as the old service was told.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        onTokenRefresh();
    }

    public void onTokenRefresh() {
    }
}
