/*
 * Dagger's field injector for the coins fragment. injectMembers takes one PreferenceHelper from
 * its provider and writes it into the fragment's package-visible preferences field, which is why
 * that field cannot be private. The fragment triggers this through the app component at the start
 * of onCreate.
 */
package ru.zenrovik.android.ui.purchase_coins;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PurchaseCoinsFragment_MembersInjector
    implements MembersInjector<PurchaseCoinsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public PurchaseCoinsFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PurchaseCoinsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new PurchaseCoinsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PurchaseCoinsFragment instance) {
    // Calls the provider once per injection; whether that returns a shared instance depends on how
    // PreferenceHelper is bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PurchaseCoinsFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
