/*
 * Dagger members injector for the fragment. On each injectMembers call it takes a PreferenceHelper
 * from the provider and writes it into the fragment's preferences field through injectPreferences.
 * create only wraps the given provider.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLMainFragment_MembersInjector implements MembersInjector<RPLMainFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLMainFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLMainFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLMainFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLMainFragment instance) {
    // get is called on each injection, so each call receives whatever instance the provider
    // supplies at that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RPLMainFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
