/*
 * Dagger module that turns the Retrofit named "Retrofit" into ApiMain and the one named
 * "RetrofitTracking" into ApiTracking, creating each service once per component.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import ru.zenrovik.android.rest.ApiMain;
import ru.zenrovik.android.rest.ApiTracking;

@dagger.Module
public class ApiServicesModule {
    @Provides
    @Singleton
    ApiMain provideApiMainService(@Named("Retrofit") Retrofit retrofit) {
        return retrofit.create(ApiMain.class);
    }

    @Provides
    @Singleton
    ApiTracking provideApiTrackingService(@Named("RetrofitTracking") Retrofit retrofit) {
        return retrofit.create(ApiTracking.class);
    }
}
