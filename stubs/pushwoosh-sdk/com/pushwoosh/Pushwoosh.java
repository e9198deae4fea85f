// Stand-in for the Pushwoosh SDK (core, FCM helper and notification extension): small working replacement
// written from its callers. No server is called: registration succeeds with a per-install hwid.
package com.pushwoosh;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import java.util.UUID;

public final class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString();
    private String userId;
    private String pushToken;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public String getHwid() {
        return hwid;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    public synchronized void registerForPushNotifications(Callback<String, Exception> callback) {
        if (callback != null) callback.process(Result.success(pushToken != null ? pushToken : hwid));
    }
}
