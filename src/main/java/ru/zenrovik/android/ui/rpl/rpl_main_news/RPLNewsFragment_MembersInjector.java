/*
 * Fills the fragment's injected field for Dagger: injectMembers takes one PreferenceHelper from
 * the provider given at construction and passes it to injectPreferences, which assigns it to the
 * fragment's package-visible `preferences` field. create only wraps the constructor, and
 * injectPreferences can also be called directly.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLNewsFragment_MembersInjector implements MembersInjector<RPLNewsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLNewsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLNewsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLNewsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLNewsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RPLNewsFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
