/*
 * Dagger factory for AuthInteractorModule's binding. get fetches a Context from its provider and
 * passes it to the module method. The static provideAuthInteractor runs that method for callers
 * that have no factory.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.AuthInteractor;

public final class AuthInteractorModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final AuthInteractorModule module;

  private final Provider<Context> contextProvider;

  public AuthInteractorModule_ProvideAuthInteractorFactory(AuthInteractorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthInteractor get() {
    // get keeps no instance: each call builds a new AuthInteractor, so any reuse depends on how
    // the component holds this factory.
    return provideAuthInteractor(module, contextProvider.get());
  }

  public static AuthInteractorModule_ProvideAuthInteractorFactory create(AuthInteractorModule module,
      Provider<Context> contextProvider) {
    return new AuthInteractorModule_ProvideAuthInteractorFactory(module, contextProvider);
  }

  public static AuthInteractor provideAuthInteractor(AuthInteractorModule instance, Context context) {
    // A null from the module method throws NullPointerException here, with this message, instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideAuthInteractor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
