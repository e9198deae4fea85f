/*
 * Sets the preference field of AuthInteractor from a Provider, asking the provider once on each
 * injectMembers call. The static injectPreference assigns the field directly without an injector
 * instance, which works because the field is protected and this class is in the same package.
 */
package ru.zenrovik.android.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class AuthInteractor_MembersInjector implements MembersInjector<AuthInteractor> {
  private final Provider<PreferenceHelper> preferenceProvider;

  public AuthInteractor_MembersInjector(Provider<PreferenceHelper> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<AuthInteractor> create(Provider<PreferenceHelper> preferenceProvider) {
    return new AuthInteractor_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(AuthInteractor instance) {
    // Whether each call yields a new or shared PreferenceHelper depends on the provider's binding.
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(AuthInteractor instance, PreferenceHelper preference) {
    instance.preference = preference;
  }
}
