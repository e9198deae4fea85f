/*
 * Fills the fragment's preferences field from a Provider. injectMembers asks the provider for one
 * PreferenceHelper on each call and passes it to the static injectPreferences, which writes the
 * package-visible field directly. Until one of them runs, the field stays null.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLHighlightsFragment_MembersInjector implements MembersInjector<RPLHighlightsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLHighlightsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLHighlightsFragment> create(Provider<PreferenceHelper> preferencesProvider) {
    return new RPLHighlightsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLHighlightsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RPLHighlightsFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
