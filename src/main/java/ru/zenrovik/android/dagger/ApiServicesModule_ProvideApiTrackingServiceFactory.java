/*
 * Dagger factory for ApiServicesModule's ApiTracking binding. get fetches a Retrofit from its
 * provider and passes it to the module method. The static provideApiTrackingService runs that
 * method for callers that have no factory.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.zenrovik.android.rest.ApiTracking;

public final class ApiServicesModule_ProvideApiTrackingServiceFactory implements Factory<ApiTracking> {
  private final ApiServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideApiTrackingServiceFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiTracking get() {
    // get keeps no instance: each call asks the tracking Retrofit to create the service again, so
    // any reuse depends on how the component holds this factory.
    return provideApiTrackingService(module, retrofitProvider.get());
  }

  public static ApiServicesModule_ProvideApiTrackingServiceFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideApiTrackingServiceFactory(module, retrofitProvider);
  }

  public static ApiTracking provideApiTrackingService(ApiServicesModule instance, Retrofit retrofit) {
    // A null from the module method throws NullPointerException here, with this message, instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideApiTrackingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
