/*
 * Retrofit contract for the banner server, used by BannerApi, with two overloads of one GET that
 * returns the banners of a space as an RxJava Observable list.
 */
package com.allatia.tviz2x45.rest;

import com.allatia.tviz2x45.rest.model.Banner;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Both overloads hit the same path and send Cache-Control: no-cache. Only the first adds last,
 * since an int query is always sent, and BannerApi calls the shorter one when no last id is
 * stored.
 */
public interface BannerBackendService {

    ////////////////////
    ///// BANNER  /////
    ///////////////////

    /**
     * Banner by public id and lastId.
     *
     * @param space
     * @param lastId
     * @param token
     * @param multiple
     */
    @Headers("Cache-Control: no-cache")
    @GET("/banner/show/{spaceId}")
    Observable<ArrayList<Banner>> getBanner(@Path("spaceId") String space, @Query("last") int lastId,
                                            @Query("token") String token, @Query("multiple") int multiple,
                                            @Query("device_id") String UUID, @Query("device_type") int deviceType);

    /**
     * Banner by public id.
     *
     * @param space
     * @param token
     * @param multiple
     */
    @Headers("Cache-Control: no-cache")
    @GET("/banner/show/{spaceId}")
    Observable<ArrayList<Banner>> getBanner(@Path("spaceId") String space, @Query("token") String token,
                                            @Query("multiple") int multiple, @Query("device_id") String UUID,
                                            @Query("device_type") int deviceType);

}
