/*
 * Builds one shared Retrofit client for the banner server and exposes banner loading as an RxJava
 * stream. The constructor wires a disk-cached OkHttp client, a header interceptor and debug-only
 * body logging into Retrofit. getBanner then picks a BannerBackendService overload by whether a
 * last banner id is stored for the space, and stores the first returned id for the next call.
 */
package com.allatia.tviz2x45.rest;

import android.content.Context;

import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.screens.banners.BannerUtils;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public enum BannerApi {

    get;

    private final BannerBackendService service;

    BannerApi() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // A random UUID names the cache directory, so each construction starts with a fresh 30 *
        // 1024 * 1024 = 31,457,280-byte cache instead of reusing an earlier one.
        String cacheFileName = UUID.randomUUID().toString();
        File cacheDirectory = new File(TvizApplication.getAppContext().getCacheDir(), cacheFileName);
        Cache cache = new Cache(cacheDirectory, 30 * 1024 * 1024);

        /**
         * Get pretty API: request -> inject Api headers -> get JSON -> make POJO.
         */
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // addHeader appends, so the one-year max-stale (60 * 60 * 24 * 365 =
                    // 31,536,000 seconds) is sent alongside the no-cache header that each service
                    // method declares.
                    Request newRequest = request.newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Cache-Control", "max-stale=" + 60 * 60 * 24 * 365)
                            .addHeader("X-Device-Id", UtilsMethods.getDeviceId())
                            .addHeader("X-Device-Type", "Android")
                            .addHeader("X-App-Version", "2.8 : 368")
                            .build();
                    // proceed passes the rewritten request to the logging interceptor added next,
                    // so logs show the injected headers.
                    return chain.proceed(newRequest);
                })
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.local("https://ad.banner-server.example"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(BannerBackendService.class);
    }

    //////////////
    //  MAIN   ///
    //////////////

    public Observable<ArrayList<Banner>> getBanner(Context context, String bannerSpace, int bannerCount) {
        int lastMemorizedBannerId = BannerUtils.getLastBanner(context, bannerSpace);
        int deviceType = Constants.getDeviceType();
        // -1 is the value treated as no remembered banner, and that case uses the overload without
        // the last query.
        if (lastMemorizedBannerId == -1) {
            return service.getBanner(bannerSpace, UtilsMethods.getUserToken(), bannerCount, UtilsMethods.getDeviceId(), deviceType)
                    .doOnNext(banners -> {
                        for (Banner banner : banners)
                            banner.type = bannerSpace;
                        // Only the first banner's id is kept: a reply of banners 17 then 12 stores
                        // 17, which the next call for this space sends as last.
                        if (!banners.isEmpty())
                            BannerUtils.putLastBanner(context, bannerSpace, banners.get(0).id);
                    })
                    .onErrorResumeNext(throwable -> {
                        throwable.printStackTrace();
                        // Any error, including one thrown in doOnNext, is printed and turned into
                        // one null list, so subscribers get onNext(null) rather than onError.
                        return Observable.just(null);
                    });
        } else {
            return service.getBanner(bannerSpace, lastMemorizedBannerId, UtilsMethods.getUserToken(), bannerCount, UtilsMethods.getDeviceId(), deviceType)
                    .doOnNext(banners -> {
                        for (Banner banner : banners)
                            banner.type = bannerSpace;
                        if (!banners.isEmpty())
                            BannerUtils.putLastBanner(context, bannerSpace, banners.get(0).id);
                    })
                    .onErrorResumeNext(throwable -> {
                        throwable.printStackTrace();
                        return Observable.just(null);
                    });
        }
    }

}
