/*
 * Supplies the fragment's PreferenceHelper for Dagger. It keeps a Provider and, on each
 * injectMembers call, takes one instance from it. The static injectPreferences then writes that
 * instance into the fragment's package-private preferences field.
 */
package ru.zenrovik.android.ui.purchase_variants;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class PurchaseVariantsFragment_MembersInjector
    implements MembersInjector<PurchaseVariantsFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public PurchaseVariantsFragment_MembersInjector(
      Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PurchaseVariantsFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new PurchaseVariantsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PurchaseVariantsFragment instance) {
    // One get() per injection, so each fragment instance gets whatever the provider returns at
    // that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      PurchaseVariantsFragment instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
