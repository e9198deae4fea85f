/*
 * Injects a single PreferenceHelper into an OnAirPlayerFragmentV5, fetching a value from the
 * stored provider on every injectMembers call.
 */
package ru.zenrovik.android.ui.onair_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class OnAirPlayerFragmentV5_MembersInjector implements MembersInjector<OnAirPlayerFragmentV5> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public OnAirPlayerFragmentV5_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OnAirPlayerFragmentV5> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new OnAirPlayerFragmentV5_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(OnAirPlayerFragmentV5 instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Direct field write, so preferences must stay reachable from this package.
   */
  public static void injectPreferences(OnAirPlayerFragmentV5 instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
