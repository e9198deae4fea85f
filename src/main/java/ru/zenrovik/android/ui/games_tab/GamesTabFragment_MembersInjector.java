/*
 * Dagger members injector that sets the preferences field of a GamesTabFragment from a provider.
 */
package ru.zenrovik.android.ui.games_tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class GamesTabFragment_MembersInjector implements MembersInjector<GamesTabFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public GamesTabFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GamesTabFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new GamesTabFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GamesTabFragment instance) {
    // Asks the provider for a PreferenceHelper on each call, so whether instances are shared
    // depends on the provider's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The static form lets a caller assign a PreferenceHelper it already holds, without going
   * through a provider.
   */
  public static void injectPreferences(GamesTabFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
