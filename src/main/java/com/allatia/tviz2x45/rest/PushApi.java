/*
 * Builds one Retrofit client for the push backend and offers two calls that behave differently.
 * registerPush sends the token on the caller's thread and turns the result into a boolean.
 * addCardSettings reads the stored registration id itself and queues the request, so the caller
 * learns nothing of the outcome beyond the log.
 */
package com.allatia.tviz2x45.rest;

import android.util.Log;

import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.gcm_notification.GCMRegistrationIntentService;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Enum singleton over PushBackendService: registers the device's push token and sends a card's
 * push flags with it.
 */
public enum PushApi {

    get;

    private static final String TAG = "PushApi";
    private static final String DEVICE_TYPE = "android";

    private final PushBackendService service;

    /**
     * Enum constructors run once, when `get` is first touched, so every caller shares this
     * service; the base URL comes from the build config and Gson maps the bodies.
     */
    PushApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.PUSH_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(PushBackendService.class);
    }

    /**
     * Runs on the caller's thread; true when the server took the token.
     */
    public boolean registerPush(String token) {
        try {
            // execute() blocks until the answer arrives, so callers must keep this off the main
            // thread; a 4xx or 5xx answer returns false without logging, and only IO failures
            // reach the catch.
            return service.registerPush(token, DEVICE_TYPE).execute().isSuccessful();
        } catch (IOException e) {
            Log.w(TAG, "push registration failed", e);
            return false;
        }
    }

    public void addCardSettings(int cardId, String[] flags) {
        // The token is read at call time, so the flags go out with whatever registration id is
        // stored at that moment.
        String token = GCMRegistrationIntentService.getRegistrationId(TvizApplication.getAppContext());
        // enqueue returns at once and the callbacks run later; the body is ignored, so a rejected
        // request shows only as its code in the debug log.
        service.addCardSettings(cardId, token, DEVICE_TYPE, flags).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d(TAG, "card " + cardId + " settings: " + response.code());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.w(TAG, "card " + cardId + " settings not sent", t);
            }
        });
    }
}
