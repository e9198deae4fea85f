/*
 * Fills the fragment's preferences field from a Dagger Provider. injectMembers asks the provider
 * for one PreferenceHelper per call and hands it to injectPreferences, which writes the field
 * directly, so the field must not be private.
 */
package ru.zenrovik.android.ui.tv_programs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class TvProgramsMyFragment_MembersInjector implements MembersInjector<TvProgramsMyFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public TvProgramsMyFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TvProgramsMyFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new TvProgramsMyFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TvProgramsMyFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      TvProgramsMyFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
