/*
 * Fills MainActivity's navigator holder and preference helper from Dagger providers. injectMembers
 * sets both fields in one pass, and the two static methods set one field each. Every injection
 * calls get() on the provider, so which instance arrives follows that provider's binding.
 */
package ru.zenrovik.android.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.terrakok.cicerone.NavigatorHolder;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<PreferenceHelper> preferencesProvider;

  public MainActivity_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<PreferenceHelper> preferencesProvider) {
    return new MainActivity_MembersInjector(navigatorHolderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    instance.navigatorHolder = navigatorHolderProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectNavigatorHolder(
      MainActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPreferences(MainActivity instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
