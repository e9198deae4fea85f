/*
 * Retrofit interface with one tracking call, which POSTs a VideoStartRequest as the body and emits
 * the raw HTTP response wrapped in an Observable.
 */
package ru.zenrovik.android.rest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.zenrovik.android.models.tracking.VideoStartRequest;

public interface ApiTracking {
    @POST("11/video_start/v1/")
    Observable<Response<ResponseBody>> video_start(@Body VideoStartRequest request);

}
