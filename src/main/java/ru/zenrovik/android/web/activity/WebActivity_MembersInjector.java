/*
 * Sets WebActivity's navigatorHolder and preferences from Dagger providers. injectMembers asks
 * each provider for a value on every call and assigns the fields through the static methods, which
 * write the package-private fields directly. WebActivity requests injection at the start of
 * onCreate, before navigatorHolder is used in onResumeFragments and preferences in onLoadData.
 */
package ru.zenrovik.android.web.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.terrakok.cicerone.NavigatorHolder;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<PreferenceHelper> preferencesProvider;

  public WebActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    return new WebActivity_MembersInjector(navigatorHolderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // The order is not significant, since the two fields do not depend on each other.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectNavigatorHolder(WebActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPreferences(WebActivity instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
