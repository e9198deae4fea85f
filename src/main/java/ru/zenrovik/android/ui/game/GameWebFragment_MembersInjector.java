/*
 * Copies a PreferenceHelper and a RouterEx from their Dagger providers into GameWebFragment's
 * package-visible preferences and router fields. injectMembers takes one value from each provider
 * per call and assigns it through the static inject helpers, which can also be called on their
 * own. create builds the same injector as the constructor.
 */
package ru.zenrovik.android.ui.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class GameWebFragment_MembersInjector implements MembersInjector<GameWebFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<RouterEx> routerProvider;

  public GameWebFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider,
      Provider<RouterEx> routerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<GameWebFragment> create(
      Provider<PreferenceHelper> preferencesProvider, Provider<RouterEx> routerProvider) {
    return new GameWebFragment_MembersInjector(preferencesProvider, routerProvider);
  }

  @Override
  public void injectMembers(GameWebFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPreferences(GameWebFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectRouter(GameWebFragment instance, RouterEx router) {
    instance.router = router;
  }
}
