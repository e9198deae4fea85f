/*
 * Supplies AuthSuccessFragment's PreferenceHelper. injectMembers takes one instance from its
 * provider and assigns it to the package-visible preferences field. The fragment calls inject
 * before super.onCreate, so the field is set before initControls writes the progress value.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class AuthSuccessFragment_MembersInjector implements MembersInjector<AuthSuccessFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public AuthSuccessFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthSuccessFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new AuthSuccessFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AuthSuccessFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      AuthSuccessFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
