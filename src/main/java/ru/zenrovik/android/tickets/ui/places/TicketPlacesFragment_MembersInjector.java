/*
 * Dagger injector for TicketPlacesFragment: injectMembers takes a PreferenceHelper from the
 * provider and writes it into the fragment's preferences field through the static
 * injectPreferences helper.
 */
package ru.zenrovik.android.tickets.ui.places;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class TicketPlacesFragment_MembersInjector implements MembersInjector<TicketPlacesFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public TicketPlacesFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TicketPlacesFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new TicketPlacesFragment_MembersInjector(preferencesProvider);}

  @Override
  public void injectMembers(TicketPlacesFragment instance) {
    // get() is called on every injection, so whether fragments share one PreferenceHelper depends
    // on the provider's scope.
    injectPreferences(instance, preferencesProvider.get());}

  public static void injectPreferences(TicketPlacesFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
