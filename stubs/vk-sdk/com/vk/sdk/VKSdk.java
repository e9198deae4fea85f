/*
 * Stand-in for the VK Android SDK 1.x (com.vk:vksdk 1.x, not served by the registries): small working
 * replacement written from its callers (SocialHelper, SocialController). No VK sign-in is possible
 * here: authorize() reports the access as denied, so the app takes its cancel path.
 */
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public final class VKSdk {

    private static VKSdkListener listener;
    private static String appId;

    private VKSdk() {
    }

    public static void initialize(VKSdkListener sdkListener, String apiId) {
        listener = sdkListener;
        appId = apiId;
    }

    public static void authorize(String... scope) {
        if (listener != null) {
            VKError error = new VKError(VKError.VK_CANCELED);
            error.errorMessage = "VK sign-in is not available";
            listener.onAccessDenied(error);
        }
    }

    /** A saved session exists when a token was stored under the default key. */
    public static boolean wakeUpSession() {
        return VKUIHelper.getTopActivity() != null && VKAccessToken.tokenFromSharedPreferences(VKUIHelper.getTopActivity(), VKAccessToken.DEFAULT_KEY) != null;
    }
}
