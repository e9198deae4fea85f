package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenrovik.android.utils.rx.SchedulerProvider;

/**
 * Dagger factory that turns CompositeDisposableModule.provideSchedulerProvider into a Factory,
 * checking the module's result for null.
 */
public final class CompositeDisposableModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final CompositeDisposableModule module;

  public CompositeDisposableModule_ProvideSchedulerProviderFactory(CompositeDisposableModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static CompositeDisposableModule_ProvideSchedulerProviderFactory create(CompositeDisposableModule module) {
    return new CompositeDisposableModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(CompositeDisposableModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
