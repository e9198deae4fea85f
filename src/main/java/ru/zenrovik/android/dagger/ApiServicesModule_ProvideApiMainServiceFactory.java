/*
 * Dagger factory for ApiServicesModule's ApiMain binding. get fetches a Retrofit from its provider
 * and passes it to the module method. The static provideApiMainService runs that method for
 * callers that have no factory.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.zenrovik.android.rest.ApiMain;

public final class ApiServicesModule_ProvideApiMainServiceFactory implements Factory<ApiMain> {
  private final ApiServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServicesModule_ProvideApiMainServiceFactory(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiMain get() {
    // get keeps no instance: each call asks Retrofit to create the service again, so any reuse
    // depends on how the component holds this factory.
    return provideApiMainService(module, retrofitProvider.get());
  }

  public static ApiServicesModule_ProvideApiMainServiceFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServicesModule_ProvideApiMainServiceFactory(module, retrofitProvider);
  }

  public static ApiMain provideApiMainService(ApiServicesModule instance, Retrofit retrofit) {
    // A null from the module method throws NullPointerException here, with this message, instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideApiMainService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
