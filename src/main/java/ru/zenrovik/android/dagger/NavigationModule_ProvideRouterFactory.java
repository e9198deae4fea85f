/*
 * Wraps NavigationModule.provideRouter in a Dagger Factory for RouterEx: get() passes the held
 * module to the static provideRouter, which the component can also call directly without building
 * a factory.
 */
package ru.zenrovik.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenrovik.android.navigation.RouterEx;

public final class NavigationModule_ProvideRouterFactory implements Factory<RouterEx> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public RouterEx get() {
    return provideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  public static RouterEx provideRouter(NavigationModule instance) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
