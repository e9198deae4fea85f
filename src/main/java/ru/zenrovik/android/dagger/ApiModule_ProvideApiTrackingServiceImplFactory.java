/*
 * Dagger factory for ApiModule's ApiTrackingImpl binding. get fetches an ApiTracking from its
 * provider and passes it to the module method. The static provideApiTrackingServiceImpl runs that
 * method for callers that have no factory.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.rest.ApiTracking;
import ru.zenrovik.android.rest.ApiTrackingImpl;

public final class ApiModule_ProvideApiTrackingServiceImplFactory implements Factory<ApiTrackingImpl> {
  private final ApiModule module;

  private final Provider<ApiTracking> apiTrackingProvider;

  public ApiModule_ProvideApiTrackingServiceImplFactory(ApiModule module,
      Provider<ApiTracking> apiTrackingProvider) {
    this.module = module;
    this.apiTrackingProvider = apiTrackingProvider;
  }

  @Override
  public ApiTrackingImpl get() {
    // get keeps no instance: each call runs the module method and the ApiTracking provider again,
    // so any reuse depends on how the component holds this factory.
    return provideApiTrackingServiceImpl(module, apiTrackingProvider.get());
  }

  public static ApiModule_ProvideApiTrackingServiceImplFactory create(ApiModule module,
      Provider<ApiTracking> apiTrackingProvider) {
    return new ApiModule_ProvideApiTrackingServiceImplFactory(module, apiTrackingProvider);
  }

  public static ApiTrackingImpl provideApiTrackingServiceImpl(ApiModule instance, ApiTracking apiTracking) {
    // A null from the module method throws NullPointerException here, with this message, instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideApiTrackingServiceImpl(apiTracking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
