/*
 * Fills AuthPincodeFragment's preferences field from a Provider when Dagger injects the fragment.
 */
package ru.zenrovik.android.ui.auth.pincode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class AuthPincodeFragment_MembersInjector implements MembersInjector<AuthPincodeFragment> {
  /**
   * Asked for a value on each injectMembers call, so the binding's scope decides whether fragments
   * share one PreferenceHelper.
   */
  private final Provider<PreferenceHelper> preferencesProvider;

  public AuthPincodeFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthPincodeFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new AuthPincodeFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AuthPincodeFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the package-private field
   * directly.
   */
  public static void injectPreferences(AuthPincodeFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
