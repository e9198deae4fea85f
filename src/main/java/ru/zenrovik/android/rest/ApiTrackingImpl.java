/*
 * Thin wrapper around an ApiTracking given to its constructor; video_start passes the request
 * straight to it and returns its Observable unchanged.
 */
package ru.zenrovik.android.rest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.models.tracking.VideoStartRequest;

public class ApiTrackingImpl {

    private ApiTracking tracking;

    public ApiTrackingImpl(ApiTracking tracking) {
        this.tracking = tracking;
    }

    public Observable<Response<ResponseBody>> video_start(VideoStartRequest request) {
        return tracking.video_start(request);
    }
}
