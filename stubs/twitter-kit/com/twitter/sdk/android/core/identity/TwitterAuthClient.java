/*
 * Stand-in for the Twitter Kit for Android on Fabric (twitter-core, tweet-composer, io.fabric.sdk, not served
 * by the registries): small working replacement written from its callers (SocialHelper, SocialController).
 * No Twitter sign-in is possible here: authorize() fails, so the app takes its error path.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
