/*
 * Stand-in for the Twitter Kit for Android on Fabric (twitter-core, tweet-composer, io.fabric.sdk, not served
 * by the registries): small working replacement written from its callers (SocialHelper, SocialController).
 * No Twitter sign-in is possible here: authorize() fails, so the app takes its error path.
 */
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit {
    private final TwitterAuthConfig authConfig;

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }
}
