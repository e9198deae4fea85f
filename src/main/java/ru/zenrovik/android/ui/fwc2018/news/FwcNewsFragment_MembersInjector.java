/*
 * Assigns the PreferenceHelper from its provider to FwcNewsFragment.preferences. injectMembers
 * asks the provider for a value once per call and passes it to injectPreferences.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class FwcNewsFragment_MembersInjector implements MembersInjector<FwcNewsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public FwcNewsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FwcNewsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new FwcNewsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(FwcNewsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from the provider is stored as is.
   */
  public static void injectPreferences(FwcNewsFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
