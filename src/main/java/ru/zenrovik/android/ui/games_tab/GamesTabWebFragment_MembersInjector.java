/*
 * Sets the router field of GamesTabWebFragment from a Provider each time injectMembers is called.
 */
package ru.zenrovik.android.ui.games_tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;

public final class GamesTabWebFragment_MembersInjector implements MembersInjector<GamesTabWebFragment> {
  private final Provider<RouterEx> routerProvider;

  public GamesTabWebFragment_MembersInjector(Provider<RouterEx> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<GamesTabWebFragment> create(Provider<RouterEx> routerProvider) {
    return new GamesTabWebFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(GamesTabWebFragment instance) {
    // The provider is asked anew on every injection, so whether fragments share a router depends
    // on how it is scoped.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(GamesTabWebFragment instance, RouterEx router) {
    // Works by a direct field write, which the protected field permits from this same package.
    instance.router = router;
  }
}
