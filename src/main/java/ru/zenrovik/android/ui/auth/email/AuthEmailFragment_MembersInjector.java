/*
 * Sets AuthEmailFragment's preferences field from a PreferenceHelper provider. On each call,
 * injectMembers asks the provider for an instance and hands it to injectPreferences, which writes
 * the field.
 */
package ru.zenrovik.android.ui.auth.email;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class AuthEmailFragment_MembersInjector implements MembersInjector<AuthEmailFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public AuthEmailFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthEmailFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new AuthEmailFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AuthEmailFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AuthEmailFragment instance,
      PreferenceHelper preferences) {
    // A direct write, possible because the field is package-private and this class is in the same
    // package.
    instance.preferences = preferences;
  }
}
