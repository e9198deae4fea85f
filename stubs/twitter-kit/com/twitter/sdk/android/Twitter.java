/*
 * Stand-in for the Twitter Kit for Android on Fabric (twitter-core, tweet-composer, io.fabric.sdk, not served
 * by the registries): small working replacement written from its callers (SocialHelper, SocialController).
 * No Twitter sign-in is possible here: authorize() fails, so the app takes its error path.
 */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterSession;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit {
    private final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public static TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient(session);
    }
}
