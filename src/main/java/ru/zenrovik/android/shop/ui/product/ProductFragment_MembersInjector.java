/*
 * Dagger members injector that fills ProductFragment's preferences field. create wraps a Provider;
 * injectMembers takes one PreferenceHelper from it and passes it to injectPreferences, which
 * assigns the field directly.
 */
package ru.zenrovik.android.shop.ui.product;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public ProductFragment_MembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProductFragment> create(
      Provider<PreferenceHelper> preferencesProvider) {
    return new ProductFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ProductFragment instance, PreferenceHelper preferences) {
    // A direct field write, so preferences must stay non-private in ProductFragment, which is in
    // the same package.
    instance.preferences = preferences;
  }
}
