/*
 * Fills the preferences field of an RPLMatchFragment from a PreferenceHelper provider.
 * injectMembers asks the provider for a value on every call and hands it to the static
 * injectPreferences, which can also set the field directly without a provider.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLMatchFragment_MembersInjector implements MembersInjector<RPLMatchFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLMatchFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLMatchFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLMatchFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLMatchFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RPLMatchFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
