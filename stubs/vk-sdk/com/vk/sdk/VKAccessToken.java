/*
 * Stand-in for the VK Android SDK 1.x (com.vk:vksdk 1.x, not served by the registries): small working
 * replacement written from its callers (SocialHelper, SocialController). No VK sign-in is possible
 * here: authorize() reports the access as denied, so the app takes its cancel path.
 */
package com.vk.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class VKAccessToken {

    static final String DEFAULT_KEY = "VK_SDK_ACCESS_TOKEN_PLEASE_DONT_TOUCH";

    public String accessToken;
    public String userId;

    public void saveTokenToSharedPreferences(Context context, String tokenKey) {
        if (context == null) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(tokenKey, accessToken + "|" + (userId == null ? "" : userId)).apply();
    }

    public static VKAccessToken tokenFromSharedPreferences(Context context, String key) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (saved == null) return null;
        VKAccessToken token = new VKAccessToken();
        int bar = saved.indexOf('|');
        token.accessToken = bar < 0 ? saved : saved.substring(0, bar);
        token.userId = bar < 0 ? null : saved.substring(bar + 1);
        return token;
    }
}
