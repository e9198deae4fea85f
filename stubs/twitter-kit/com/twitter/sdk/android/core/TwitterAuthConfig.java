/*
 * Stand-in for the Twitter Kit for Android on Fabric (twitter-core, tweet-composer, io.fabric.sdk, not served
 * by the registries): small working replacement written from its callers (SocialHelper, SocialController).
 * No Twitter sign-in is possible here: authorize() fails, so the app takes its error path.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
