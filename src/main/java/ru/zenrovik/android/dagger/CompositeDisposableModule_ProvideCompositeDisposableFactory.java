package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory that turns CompositeDisposableModule.provideCompositeDisposable into a Factory;
 * each call runs the module method and checks the result for null.
 */
public final class CompositeDisposableModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CompositeDisposableModule module;

  public CompositeDisposableModule_ProvideCompositeDisposableFactory(CompositeDisposableModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static CompositeDisposableModule_ProvideCompositeDisposableFactory create(CompositeDisposableModule module) {
    return new CompositeDisposableModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(CompositeDisposableModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
