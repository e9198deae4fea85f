/*
 * Sets the fragment's preferences field. create wraps a PreferenceHelper provider in a new
 * injector, and injectMembers takes one instance from it and passes it to the static
 * injectPreferences, which can also be called with a ready value.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLScheduleFragment_MembersInjector
    implements MembersInjector<RPLScheduleFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLScheduleFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLScheduleFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLScheduleFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLScheduleFragment instance) {
    // The provider is asked again on every injectMembers call, not once at construction.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RPLScheduleFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
