/*
 * Writes a PreferenceHelper into TvProgramsTodayFragment's preferences field. The stored provider
 * is asked once per injectMembers call. The static injectPreferences does the same single
 * assignment for a caller that already holds the value, with no null check on it.
 */
package ru.zenrovik.android.ui.tv_programs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class TvProgramsTodayFragment_MembersInjector implements MembersInjector<TvProgramsTodayFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public TvProgramsTodayFragment_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TvProgramsTodayFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new TvProgramsTodayFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TvProgramsTodayFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TvProgramsTodayFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
