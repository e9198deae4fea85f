/*
 * Dagger members injector for OnAirFragment that holds a PreferenceHelper provider and, on
 * injectMembers, fetches one instance and writes it straight into the fragment's preferences
 * field.
 */
package ru.zenrovik.android.ui.onair;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class OnAirFragment_MembersInjector implements MembersInjector<OnAirFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public OnAirFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OnAirFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new OnAirFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(OnAirFragment instance) {
    // The provider is called on every injection, so whether fragments share one PreferenceHelper
    // depends on that provider's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      OnAirFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
