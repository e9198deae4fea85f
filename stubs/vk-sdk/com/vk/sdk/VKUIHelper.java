/*
 * Stand-in for the VK Android SDK 1.x (com.vk:vksdk 1.x, not served by the registries): small working
 * replacement written from its callers (SocialHelper, SocialController). No VK sign-in is possible
 * here: authorize() reports the access as denied, so the app takes its cancel path.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** Keeps the activity on top, as the host activities report their lifecycle. */
public final class VKUIHelper {

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private VKUIHelper() {
    }

    public static void onCreate(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static void onResume(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static void onDestroy(Activity activity) {
        if (topActivity.get() == activity) topActivity = new WeakReference<>(null);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
