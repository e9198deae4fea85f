/*
 * Retrofit contract for registering a push device token and its per-card tag settings, both as
 * form posts to one devices endpoint, returning Call.
 */
package com.allatia.tviz2x45.rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PushBackendService {

    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/apps/MatchTV/devices")
    Call<Object> registerPush(@Field("deviceToken") String token, @Field("deviceType") String deviceType);

    /**
     * The array field is sent as one flags[] pair per element, and an empty array sends none.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/api/v1/apps/MatchTV/devices")
    Call<Object> addCardSettings(@Field("cardId") int card, @Field("deviceToken") String token,
                                 @Field("deviceType") String deviceType, @Field("flags[]") String[] tags);

}
