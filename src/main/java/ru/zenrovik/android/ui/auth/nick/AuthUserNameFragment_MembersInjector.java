/*
 * injectMembers takes a PreferenceHelper from the provider on each call and passes it to
 * injectPreferences. That method writes it straight into the fragment's package-visible
 * preferences field, and the static form lets callers set the field without an injector instance.
 */
package ru.zenrovik.android.ui.auth.nick;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class AuthUserNameFragment_MembersInjector implements MembersInjector<AuthUserNameFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public AuthUserNameFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthUserNameFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new AuthUserNameFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AuthUserNameFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AuthUserNameFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
