/*
 * Builds the app's Retrofit clients for Dagger. Both provider methods call create with a base URL
 * from Backend.url and a flag. The flag decides whether the OkHttp client also gets the network
 * LoggingInterceptor and an AuthTokenInterceptor. Both clients share one disk cache, created
 * lazily under the module's lock. They also share 60-second connect and read timeouts, body-level
 * HTTP logging, RxJava2 call adapters and Gson conversion.
 */
package ru.zenrovik.android.dagger;

import ru.zenrovik.android.rest.Backend;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.AuthTokenInterceptor;

@dagger.Module
public class RetrofitModule {

    PreferenceHelper prefs;

    // One Cache over "rcache", shared by both clients of this module.
    private Cache sharedCache;

    /**
     * There are two qualified Retrofit bindings. "Retrofit" is the main API client with the auth
     * interceptor, and "RetrofitTracking" is the metrics host without it.
     */
    @Provides
    @Singleton
    @Named("Retrofit")
    public Retrofit provideRetrofit(final Context context){
        return create(context, Backend.url("https://main.service.example"), true);
    }

    @Provides
    @Singleton
    @Named("RetrofitTracking")
    public Retrofit provideRetrofitTracking(final Context context){
        return create(context, Backend.url("https://metrics.service.example"), false);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, and only the Cache object is reused. Two
     * calls with the same arguments therefore still give distinct clients.
     */
    private Retrofit create(Context context, String endPoint, boolean isAuth) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        Cache cache;
        // Locking on the module keeps two providers resolved on different threads from opening two
        // Cache instances over the same directory.
        synchronized (this) {
            if (sharedCache == null) {
                File rcache = new File(context.getApplicationContext().getCacheDir(), "rcache");
                // The cap is 60 * 1024 * 1024 = 62,914,560 bytes (60 MiB), kept in the app's cache
                // directory.
                sharedCache = new Cache(rcache, 60 * 1024 * 1024);
            }
            cache = sharedCache;
        }

        prefs = new PreferenceHelper(context);

        OkHttpClient client;

        // Only the main API client gets request logging and the auth token
        if (isAuth)
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new LoggingInterceptor())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(logging)
                    .addInterceptor(new AuthTokenInterceptor(context))
                    .build();
        else
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(logging)
                    .build();

        // Allows up to 8 concurrent asynchronous calls per host through the dispatcher, where
        // OkHttp's default is 5.
        client.dispatcher().setMaxRequestsPerHost(8);
        return new Retrofit.Builder()
                .baseUrl(endPoint)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

    }

    /**
     * Because it runs as a network interceptor, chain.connection() is non-null here, and the
     * logged headers include those OkHttp has added.
     */
    class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            System.nanoTime();
            Log.i("Network",
                    String.format("Sending request %s on %s%n%s",
                            request.url(), chain.connection(), request.headers()));

            // The header is read before proceeding, so the rewrite below uses the value the caller
            // sent.
            String cacheControl = request.headers().get("Cache-Control");

            // The rewrite happens only when the header is present, non-empty and has no no-cache.
            // For example, a request with max-age=60 replaces the server's Cache-Control with that
            // value. A request with no-cache, or no header at all, gets the response unchanged.
            Response response = chain.proceed(request);
            System.nanoTime();

            // Carry the request's Cache-Control over to the response unless it asks for no-cache
            return cacheControl != null && !TextUtils.isEmpty(cacheControl) && !cacheControl.contains("no-cache")
                    ? response.newBuilder()
                    .removeHeader("Cache-Control")
                    .removeHeader("cache-control")
                    .header("cache-control", cacheControl)
                    .build()
                    : response;
        }
    }
}
