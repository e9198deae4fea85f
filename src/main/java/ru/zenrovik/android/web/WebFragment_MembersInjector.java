/*
 * Sets WebFragment's preferences and router fields from Dagger providers. create builds the
 * injector; injectMembers takes one value from each provider and passes it to the static setters,
 * which write the package-visible fields directly.
 */
package ru.zenrovik.android.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<RouterEx> routerProvider;

  public WebFragment_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider, Provider<RouterEx> routerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<PreferenceHelper> preferencesProvider, Provider<RouterEx> routerProvider) {
    return new WebFragment_MembersInjector(preferencesProvider, routerProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Preferences are set before the router; whether get() returns a new or shared instance
    // depends on the provider's scope.
    injectPreferences(instance, preferencesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPreferences(WebFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectRouter(WebFragment instance, RouterEx router) {
    instance.router = router;
  }
}
