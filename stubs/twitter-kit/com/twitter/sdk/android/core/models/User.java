/*
 * Stand-in for the Twitter Kit for Android on Fabric (twitter-core, tweet-composer, io.fabric.sdk, not served
 * by the registries): small working replacement written from its callers (SocialHelper, SocialController).
 * No Twitter sign-in is possible here: authorize() fails, so the app takes its error path.
 */
package com.twitter.sdk.android.core.models;

public class User {
    public long id;
    public String name;
    public String email;
    public String profileImageUrl;
}
