/*
 * Dagger module that wraps the ApiMain and ApiTracking services in ApiMainImpl and
 * ApiTrackingImpl, with one of each per component because of @Singleton.
 */
package ru.zenrovik.android.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import ru.zenrovik.android.rest.ApiMain;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.rest.ApiTracking;
import ru.zenrovik.android.rest.ApiTrackingImpl;

@dagger.Module
public class ApiModule {
    @Provides
    @Singleton
    ApiMainImpl provideApiMainServiceImpl(ApiMain apiMain) {
        return new ApiMainImpl(apiMain);
    }

    @Provides
    @Singleton
    ApiTrackingImpl provideApiTrackingServiceImpl(ApiTracking apiTracking) {
        return new ApiTrackingImpl(apiTracking);
    }
}
