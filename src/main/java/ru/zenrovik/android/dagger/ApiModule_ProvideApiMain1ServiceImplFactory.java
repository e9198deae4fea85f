package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.rest.ApiTracking;
import ru.zenrovik.android.rest.ApiTrackingImpl;

public final class ApiModule_ProvideApiMain1ServiceImplFactory implements Factory<ApiTrackingImpl> {
  private final ApiModule module;

  private final Provider<ApiTracking> apiTrackingProvider;

  public ApiModule_ProvideApiMain1ServiceImplFactory(ApiModule module,
      Provider<ApiTracking> apiTrackingProvider) {
    this.module = module;
    this.apiTrackingProvider = apiTrackingProvider;
  }

  @Override
  public ApiTrackingImpl get() {
    return provideApiMain1ServiceImpl(module, apiTrackingProvider.get());
  }

  public static ApiModule_ProvideApiMain1ServiceImplFactory create(ApiModule module,
      Provider<ApiTracking> apiTrackingProvider) {
    return new ApiModule_ProvideApiMain1ServiceImplFactory(module, apiTrackingProvider);
  }

  public static ApiTrackingImpl provideApiMain1ServiceImpl(ApiModule instance, ApiTracking apiTracking) {
    return Preconditions.checkNotNull(instance.provideApiMain1ServiceImpl(apiTracking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
