/*
 * Stand-in for the VK Android SDK 1.x (com.vk:vksdk 1.x, not served by the registries): small working
 * replacement written from its callers (SocialHelper, SocialController). No VK sign-in is possible
 * here: authorize() reports the access as denied, so the app takes its cancel path.
 */
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public final String imageType;
    public final float quality;

    private VKImageParameters(String imageType, float quality) {
        this.imageType = imageType;
        this.quality = quality;
    }

    public static VKImageParameters jpgImage(float quality) {
        return new VKImageParameters("jpg", quality);
    }
}
