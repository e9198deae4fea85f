/*
 * Dagger members injector for ProductV1Fragment. On injectMembers it takes one PreferenceHelper
 * from its provider and stores it in the fragment's preferences field.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProductV1Fragment_MembersInjector implements MembersInjector<ProductV1Fragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public ProductV1Fragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProductV1Fragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new ProductV1Fragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ProductV1Fragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ProductV1Fragment instance,
      PreferenceHelper preferences) {
    // The field is assigned directly, so preferences must stay non-private in ProductV1Fragment,
    // which is in the same package as this class.
    instance.preferences = preferences;
  }
}
