/*
 * Sets the RPLClubFragment's injected preferences field from one provider; injectMembers takes a
 * value from the provider each time it runs.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class RPLClubFragment_MembersInjector implements MembersInjector<RPLClubFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLClubFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RPLClubFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLClubFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RPLClubFragment instance) {
    // Calls get() on each run, so whether repeated injections share one instance depends on the
    // provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * preferences is package-private in the fragment, which is what lets this helper assign it
   * directly.
   */
  public static void injectPreferences(RPLClubFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
