/*
 * Stand-in for the VK Android SDK 1.x (com.vk:vksdk 1.x, not served by the registries): small working
 * replacement written from its callers (SocialHelper, SocialController). No VK sign-in is possible
 * here: authorize() reports the access as denied, so the app takes its cancel path.
 */
package com.vk.sdk.api;

public class VKError {

    public static final int VK_CANCELED = -102;

    public int errorCode;
    public String errorMessage;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
