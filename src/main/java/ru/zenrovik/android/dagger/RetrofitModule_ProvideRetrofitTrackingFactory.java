/*
 * Supplies the tracking Retrofit instance. get() reads a Context from the provider on every call
 * and passes it, with the module, to the module's provideRetrofitTracking, so any reuse of one
 * Retrofit is up to whoever holds this factory.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitTrackingFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideRetrofitTrackingFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The Context is taken from the provider here, when an instance is asked for, not when the
    // factory is built.
    return provideRetrofitTracking(module, contextProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static RetrofitModule_ProvideRetrofitTrackingFactory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideRetrofitTrackingFactory(module, contextProvider);
  }

  public static Retrofit provideRetrofitTracking(RetrofitModule instance, Context context) {
    // A null from provideRetrofitTracking throws NullPointerException, because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideRetrofitTracking(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
