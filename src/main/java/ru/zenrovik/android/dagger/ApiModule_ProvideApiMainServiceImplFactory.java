/*
 * Dagger factory for ApiModule's ApiMainImpl binding. get fetches an ApiMain from its provider and
 * passes it to the module method. The static provideApiMainServiceImpl runs that method for
 * callers that have no factory.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.rest.ApiMain;
import ru.zenrovik.android.rest.ApiMainImpl;

public final class ApiModule_ProvideApiMainServiceImplFactory implements Factory<ApiMainImpl> {
  private final ApiModule module;

  private final Provider<ApiMain> apiMainProvider;

  public ApiModule_ProvideApiMainServiceImplFactory(ApiModule module,
      Provider<ApiMain> apiMainProvider) {
    this.module = module;
    this.apiMainProvider = apiMainProvider;
  }

  @Override
  public ApiMainImpl get() {
    // get keeps no instance: each call runs the module method again, so any reuse depends on how
    // the component holds this factory.
    return provideApiMainServiceImpl(module, apiMainProvider.get());
  }

  public static ApiModule_ProvideApiMainServiceImplFactory create(ApiModule module,
      Provider<ApiMain> apiMainProvider) {
    return new ApiModule_ProvideApiMainServiceImplFactory(module, apiMainProvider);
  }

  public static ApiMainImpl provideApiMainServiceImpl(ApiModule instance, ApiMain apiMain) {
    // A null from the module method throws NullPointerException here, with this message, instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideApiMainServiceImpl(apiMain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
