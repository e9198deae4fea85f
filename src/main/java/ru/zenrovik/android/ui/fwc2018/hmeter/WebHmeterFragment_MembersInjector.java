/*
 * Fills the two injectable fields of WebHmeterFragment from a pair of providers. injectMembers
 * asks each provider for a value on every call and writes it through the static helpers,
 * preferences first and then router. The helpers assign the fields directly, so those fields
 * cannot be private and must be reachable from this package.
 */
package ru.zenrovik.android.ui.fwc2018.hmeter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;

public final class WebHmeterFragment_MembersInjector implements MembersInjector<WebHmeterFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<RouterEx> routerProvider;

  public WebHmeterFragment_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider, Provider<RouterEx> routerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WebHmeterFragment> create(
      Provider<PreferenceHelper> preferencesProvider, Provider<RouterEx> routerProvider) {
    return new WebHmeterFragment_MembersInjector(preferencesProvider, routerProvider);
  }

  @Override
  public void injectMembers(WebHmeterFragment instance) {
    // get() is called again for each injection, so a provider that returns new objects gives every
    // fragment its own instance.
    injectPreferences(instance, preferencesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPreferences(WebHmeterFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectRouter(WebHmeterFragment instance, RouterEx router) {
    instance.router = router;
  }
}
