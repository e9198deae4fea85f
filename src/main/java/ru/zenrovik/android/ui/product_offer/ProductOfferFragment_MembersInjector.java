/*
 * Fills the injected PreferenceHelper field of ProductOfferFragment from a Dagger Provider.
 * injectMembers takes one value from the provider per call and assigns it through
 * injectPreferences, which writes the package-visible field directly and can also be called on its
 * own.
 */
package ru.zenrovik.android.ui.product_offer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProductOfferFragment_MembersInjector implements MembersInjector<ProductOfferFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public ProductOfferFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProductOfferFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new ProductOfferFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ProductOfferFragment instance) {
    // Whether each call gets a new or a shared helper depends on the provider's binding, not on
    // this class.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ProductOfferFragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
