/*
 * Lets Dagger fill the fragment's preferences field: injectMembers takes one PreferenceHelper from
 * the provider and hands it to injectPreferences, which assigns the field directly.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_news;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLClubNewsFragment_MembersInjector implements MembersInjector<RPLClubNewsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLClubNewsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLClubNewsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLClubNewsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLClubNewsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RPLClubNewsFragment instance,
      PreferenceHelper preferences) {
    // Direct assignment needs preferences to stay non-private and in this package.
    instance.preferences = preferences;
  }
}
