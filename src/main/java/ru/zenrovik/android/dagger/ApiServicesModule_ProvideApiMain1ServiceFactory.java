package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.zenrovik.android.rest.ApiTracking;

public final class ApiServicesModule_ProvideApiMain1ServiceFactory implements Factory<ApiTracking> {
  private final ApiServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideApiMain1ServiceFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiTracking get() {
    return provideApiMain1Service(module, retrofitProvider.get());
  }

  public static ApiServicesModule_ProvideApiMain1ServiceFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideApiMain1ServiceFactory(module, retrofitProvider);
  }

  public static ApiTracking provideApiMain1Service(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiMain1Service(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
