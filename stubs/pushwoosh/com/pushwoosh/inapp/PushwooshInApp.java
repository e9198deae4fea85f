// Stand-in for the Pushwoosh in-app SDK (com.pushwoosh.inapp, not served for AndroidX): small working
// replacement written from its callers. It keeps the push user id for this run; no server is called.
package com.pushwoosh.inapp;

public class PushwooshInApp {
    private static PushwooshInApp instance;
    private String userId;

    public static synchronized PushwooshInApp getInstance() {
        if (instance == null) instance = new PushwooshInApp();
        return instance;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }
}
