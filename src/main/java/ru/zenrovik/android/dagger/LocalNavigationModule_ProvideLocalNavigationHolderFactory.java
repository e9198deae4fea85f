package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenrovik.android.navigation.LocalCiceroneHolder;

/**
 * Dagger factory that turns LocalNavigationModule.provideLocalNavigationHolder into a Factory, so
 * the component can ask for a LocalCiceroneHolder.
 */
public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneHolder> {
  private final LocalNavigationModule module;

  public LocalNavigationModule_ProvideLocalNavigationHolderFactory(LocalNavigationModule module) {
    this.module = module;
  }

  @Override
  public LocalCiceroneHolder get() {
    return provideLocalNavigationHolder(module);
  }

  public static LocalNavigationModule_ProvideLocalNavigationHolderFactory create(LocalNavigationModule module) {
    return new LocalNavigationModule_ProvideLocalNavigationHolderFactory(module);
  }

  public static LocalCiceroneHolder provideLocalNavigationHolder(LocalNavigationModule instance) {
    // The module builds a new holder on each call; checkNotNull throws NullPointerException with
    // this message if it ever returned null.
    return Preconditions.checkNotNull(instance.provideLocalNavigationHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
