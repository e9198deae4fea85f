package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofit1Factory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideRetrofit1Factory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() calls the module, which builds a new OkHttpClient and Retrofit. This factory does
    // not cache the result.
    return provideRetrofit1(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideRetrofit1Factory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideRetrofit1Factory(module, contextProvider);
  }

  public static Retrofit provideRetrofit1(RetrofitModule instance, Context context) {
    // A null from provideRetrofit1 throws NullPointerException, because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideRetrofit1(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
