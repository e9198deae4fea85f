/*
 * Sets the fragment's preferences field from a Provider. Each injectMembers call asks the provider
 * for one PreferenceHelper and writes it through the static injectPreferences. Callers can also
 * use injectPreferences directly when they already hold an instance.
 */
package ru.zenrovik.android.shop.ui.purchase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ShopPurchaseV1Fragment_MembersInjector implements MembersInjector<ShopPurchaseV1Fragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public ShopPurchaseV1Fragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ShopPurchaseV1Fragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new ShopPurchaseV1Fragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ShopPurchaseV1Fragment instance) {
    // The provider is queried on every call, so whether fragments share one PreferenceHelper
    // depends on that provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ShopPurchaseV1Fragment instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
