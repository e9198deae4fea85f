/*
 * Fills EventsFragment's preferences field for Dagger. injectMembers takes a PreferenceHelper from
 * the provider and passes it to injectPreferences, which writes it straight into the
 * package-private field.
 */
package ru.zenrovik.android.ui.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public EventsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new EventsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // The provider is asked on each call, so what it returns decides whether fragments share one
    // instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      EventsFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
